package unnamed;

/**
 * What a narration row does with its narration: open it, or star it.
 */
public interface NarrationFactory extends Invokable {
}
