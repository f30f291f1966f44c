package unnamed;

/**
 * A reflected var with one receiver.
 */
public final class MutablePropertyRef1 extends PropertyRef1 {
    public MutablePropertyRef1(ContainerImpl container, PropertyDecl property) {
        super(container, property);
    }
}
