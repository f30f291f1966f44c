package unnamed;

/**
 * The tracker a WorkSpecHandler builds from constraints.
 */
public interface ConstraintStream {
}
