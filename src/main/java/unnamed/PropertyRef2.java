package unnamed;

/**
 * A reflected val with two receivers.
 */
public class PropertyRef2 {
    public final ContainerImpl container;
    public final PropertyDecl property;

    public PropertyRef2(ContainerImpl container, PropertyDecl property) {
        this.container = container;
        this.property = property;
    }
}
