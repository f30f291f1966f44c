package unnamed;

/**
 * Events of the player's video list and its file downloads (PlayerUpdateHandler kind 2).
 * Positions are item indexes except in AudioLoadEvent, which carries the list position.
 */
public abstract class MediaEvent {
}
