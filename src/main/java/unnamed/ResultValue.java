package unnamed;

/**
 * A value a ResultCallback receives from its source.
 */
public interface ResultValue {
}
