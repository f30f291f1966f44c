/*
 * Lookup contract: ask whether a class has a registered factory, then fetch its ClassInfo.
 */
package unnamed;

public interface FactoryRegistry {
    boolean hasFactory(Class cls);
    ClassInfo getFactory(Class cls);
}
