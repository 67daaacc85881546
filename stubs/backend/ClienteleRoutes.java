// Stand-in for the backend (see BackendStandIn): the calls of the clients: list, search, records, actions, health data and clock-ins.
package backend;

class ClienteleRoutes implements BackendStandIn.Routes {

    @Override
    public void register(final BackendStandIn b) {
    }
}
