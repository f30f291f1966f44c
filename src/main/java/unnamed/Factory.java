package unnamed;

/**
 * Makes a value when invoked.
 */
public interface Factory {
    Object invoke();
}
