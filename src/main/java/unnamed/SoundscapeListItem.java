package unnamed;

/**
 * A row of the soundscape list.
 */
public interface SoundscapeListItem {
}
