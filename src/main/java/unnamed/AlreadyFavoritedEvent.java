/*
 * A favorite event with no data, shared as one INSTANCE.
 */
package unnamed;

public final class AlreadyFavoritedEvent extends FavoriteEvent {
    public static final AlreadyFavoritedEvent INSTANCE = new AlreadyFavoritedEvent();
}
