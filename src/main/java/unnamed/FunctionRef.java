package unnamed;

/**
 * A reflected function of a container, known by its signature.
 */
public final class FunctionRef {
    public final ContainerImpl container;
    public final FunctionDecl function;
    public final String signature;

    public FunctionRef(ContainerImpl container, FunctionDecl function) {
        this.container = container;
        this.function = function;
        this.signature = function.signature();
    }
}
