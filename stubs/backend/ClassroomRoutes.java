// Stand-in for the backend (see BackendStandIn): the calls of the classroom and knowledge: courses, lessons, teachers, buying a course.
package backend;

class ClassroomRoutes implements BackendStandIn.Routes {

    @Override
    public void register(final BackendStandIn b) {
    }
}
