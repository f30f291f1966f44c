/*
 * Holds seven final dependency handles for its services: four ValueProviders, then two
 * LazyProviders and one Dependency, each set once by the constructor.
 */
package unnamed;

/**
 * A graph of services, each reached through its provider.
 */
public final class ServiceGraph {
    /** Shared by all graphs. */
    public static final Object SHARED = new Object();

    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final ValueProvider fourth;
    public final LazyProvider fifth;
    public final LazyProvider sixth;
    public final Dependency seventh;

    /**
     * Arguments bind by position to first through seventh, so callers must keep that order.
     */
    public ServiceGraph(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth,
            LazyProvider fifth, LazyProvider sixth, Dependency seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
