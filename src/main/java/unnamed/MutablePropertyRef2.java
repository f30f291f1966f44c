package unnamed;

/**
 * A reflected var with two receivers.
 */
public final class MutablePropertyRef2 extends PropertyRef2 {
    public MutablePropertyRef2(ContainerImpl container, PropertyDecl property) {
        super(container, property);
    }
}
