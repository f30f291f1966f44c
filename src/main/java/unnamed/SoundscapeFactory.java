package unnamed;

/**
 * What a soundscape row does with its soundscape: open it, or star it.
 */
public interface SoundscapeFactory extends Invokable {
}
