/*
 * Builds an untyped StateFlowHolder from Java, starting at the given value.
 */
package unnamed;

/**
 * Makes state flows.
 */
public final class StateFlows {
    public static StateFlowHolder create(Object initial) {
        return new StateFlowHolder<>(initial);
    }
}
