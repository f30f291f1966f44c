package unnamed;

/**
 * The action an ActionSource supplies.
 */
public interface Action {
}
