package unnamed;

/**
 * Creates one instance on each call.
 */
public interface InstanceFactory {
    Object create();
}
