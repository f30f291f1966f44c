/*
 * Interface extending ConfigContract whose DEFAULT_VALUE constant is the shared DEFAULT_ENTRY
 * object.
 */
package unnamed;

public interface ConfigDefaults extends ConfigContract {
    public static final SharedObjects DEFAULT_VALUE = SharedObjects.DEFAULT_ENTRY;
}
