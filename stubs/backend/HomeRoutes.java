// Stand-in for the backend (see BackendStandIn): the calls of the main tabs (home, study, service, assistant, mall, my studio) and the assistant screens.
package backend;

class HomeRoutes implements BackendStandIn.Routes {

    @Override
    public void register(final BackendStandIn b) {
    }
}
