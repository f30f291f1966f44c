package unnamed;

/**
 * The entry point through which view models reach the app component.
 */
public interface ViewModelEntryPoint {
}
