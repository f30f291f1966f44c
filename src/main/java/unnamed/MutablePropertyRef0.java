package unnamed;

/**
 * A reflected var with no receiver.
 */
public final class MutablePropertyRef0 extends PropertyRef0 {
    public MutablePropertyRef0(ContainerImpl container, PropertyDecl property) {
        super(container, property);
    }
}
