// Stand-in for the backend (see BackendStandIn): the calls of the adviser's own pages: data, studio, level and equities, messages, settings.
package backend;

class MyRoutes implements BackendStandIn.Routes {

    @Override
    public void register(final BackendStandIn b) {
    }
}
