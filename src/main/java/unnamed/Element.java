package unnamed;

/**
 * One element of a TaggedValue.
 */
public interface Element {
}
