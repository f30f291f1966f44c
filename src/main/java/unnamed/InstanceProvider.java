package unnamed;

import javax.inject.Provider;

/**
 * A provider of one dependency (javax.inject.Provider), as the provider switches implement it.
 */
public interface InstanceProvider extends Provider<Object> {
}
