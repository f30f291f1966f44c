package unnamed;

/**
 * Events for the player screen's breathing overlay and speed (PlayerUpdateHandler kind 0).
 */
public abstract class PlayerScreenEvent {
}
