package unnamed;

/**
 * What a FactoryRegistry answers for a class; it carries nothing of its own.
 */
public interface ClassInfo {
}
