package unnamed;

/**
 * A reflected val with one receiver.
 */
public class PropertyRef1 {
    public final ContainerImpl container;
    public final PropertyDecl property;

    public PropertyRef1(ContainerImpl container, PropertyDecl property) {
        this.container = container;
        this.property = property;
    }
}
