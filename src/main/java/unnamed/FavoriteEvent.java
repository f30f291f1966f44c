package unnamed;

/**
 * Results of adding the current video to the favourites (PlayerUpdateHandler kind 1).
 */
public abstract class FavoriteEvent {
}
