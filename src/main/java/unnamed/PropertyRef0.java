package unnamed;

/**
 * A reflected val with no receiver.
 */
public class PropertyRef0 {
    public final ContainerImpl container;
    public final PropertyDecl property;

    public PropertyRef0(ContainerImpl container, PropertyDecl property) {
        this.container = container;
        this.property = property;
    }
}
