package unnamed;

/**
 * The options a Transformer is given.
 */
public interface TransformOptions {
}
