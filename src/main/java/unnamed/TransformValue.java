package unnamed;

/**
 * A value a Transformer takes and gives back.
 */
public interface TransformValue {
}
