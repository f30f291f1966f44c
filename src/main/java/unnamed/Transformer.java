/*
 * Maps an input value to a new value under the given options.
 */
package unnamed;

public interface Transformer {
    TransformValue transform(TransformValue input, TransformOptions options);
}
