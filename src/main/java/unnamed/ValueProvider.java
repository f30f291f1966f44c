/*
 * Supplies a value on demand through a single get method.
 */
package unnamed;

public interface ValueProvider{
    Object get();
}
