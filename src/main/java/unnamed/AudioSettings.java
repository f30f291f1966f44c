package unnamed;

/**
 * The audio attributes a player is set up with.
 */
public final class AudioSettings {
}
