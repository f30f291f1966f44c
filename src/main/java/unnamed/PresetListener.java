package unnamed;

/**
 * What a preset row does with its preset.
 */
public interface PresetListener extends Invokable {
}
