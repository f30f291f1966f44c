/*
 * Route matcher that picks a handler by position, with routes and handlers held as parallel
 * arrays. A request matches when its context element is a RouteSegment whose index points at a
 * stored route with the same name.
 */
package unnamed;

public final class IndexedRouteMatcher extends RouteBase {
    public final boolean exclusive;
    public final RouteHandler[] handlers;
    public final RouteSegment[] routes;

    public IndexedRouteMatcher(RouteSegment[] routeSegmentArr, RouteHandler[] routeHandlerArr, boolean z) {
        this.routes = routeSegmentArr;
        this.handlers = routeHandlerArr;
        this.exclusive = z;
    }

    @Override // unnamed.RouteBase
    public final boolean isExclusive() {
        return this.exclusive;
    }

    @Override // unnamed.RouteBase
    public final boolean isEmpty() {
        // Emptiness depends on the handlers alone, not on the routes.
        return this.handlers.length == 0;
    }

    @Override // unnamed.RouteBase
    public final RouteHandler match(Request request) {
        Element element = request.getContext().getElement();
        if (!(element instanceof RouteSegment)) {
            element = null;
        }
        RouteSegment routeSegment = (RouteSegment) element;
        if (routeSegment == null) {
            return null;
        }
        // A non-segment element, an index past the routes or a name mismatch each give null; a hit
        // returns the handler at the route's own index.
        int index = routeSegment.getIndex();
        RouteSegment[] routeSegmentArr = this.routes;
        if (index < routeSegmentArr.length) {
            RouteSegment routeSegment2 = routeSegmentArr[index];
            if (ObjectUtils.equal(routeSegment2.getName(), routeSegment.getName())) {
                return this.handlers[index];
            }
        }
        return null;
    }
}
