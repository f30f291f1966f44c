package unnamed;

/**
 * Where a ClassFileEntry's class was found.
 */
public interface ClassSource {
}
