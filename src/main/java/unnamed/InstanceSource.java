package unnamed;

import javax.inject.Provider;

/**
 * A provider of one dependency of the app component (javax.inject.Provider).
 */
public interface InstanceSource extends Provider<Object> {
}
