package unnamed;

/**
 * A class or package whose functions and properties are reflected.
 */
public abstract class ContainerImpl {
}
