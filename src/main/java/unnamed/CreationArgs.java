package unnamed;

/**
 * The arguments a view model is created with.
 */
public class CreationArgs {
}
