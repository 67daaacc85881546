// Stand-in for the backend (see BackendStandIn): the calls of columns and works (videos, articles, drafts), questions and answers, consultations.
package backend;

class ColumnRoutes implements BackendStandIn.Routes {

    @Override
    public void register(final BackendStandIn b) {
    }
}
