package unnamed;

/**
 * An object with no state, used as a default value.
 */
public final class EmptyObject {
}
