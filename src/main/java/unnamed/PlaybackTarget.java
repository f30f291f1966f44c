package unnamed;

/**
 * The target a PlaybackHolder holds.
 */
public interface PlaybackTarget {
}
