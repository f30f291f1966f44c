/*
 * Projection that reads its snapshot from a lazy value built in the constructor. It reports
 * priority 3, is always ready and ignores any refinement context.
 */
package unnamed;

public final class LazyValueHolder extends ProjectionBase {
    public final RouteSegment segment;
    public final Object lazy;

    public LazyValueHolder(RouteSegment segment) {
        this.segment = segment;
        this.lazy = LazyFactory.create(2, new InitializerFunction(26, this));
    }

    @Override
    public final int getPriority() {
        return 3;
    }

    @Override
    public final ProjectedType getSnapshot() {
        // The value's type is first checked here, by this cast.
        return (ProjectedType) ((LazyValue) this.lazy).getValue();
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final ProjectionBase withContext(RefinementContext context) {
        return this;
    }
}
