package unnamed;

/**
 * Holds the one video player of the player screen.
 */
public final class PlayerHolder {
    public Object mediaPlayer;
}
