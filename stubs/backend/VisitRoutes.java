// Stand-in for the backend (see BackendStandIn): the calls of visits, invitations and medical records.
package backend;

class VisitRoutes implements BackendStandIn.Routes {

    @Override
    public void register(final BackendStandIn b) {
    }
}
