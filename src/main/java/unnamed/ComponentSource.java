package unnamed;

/**
 * What a service that gets its dependencies from the app component implements.
 */
public interface ComponentSource extends ComponentHolder {
}
