/*
 * A fieldless FavoriteEvent; without equals, it matches only itself, like INSTANCE.
 */
package unnamed;

public final class FavoriteIgnoredEvent extends FavoriteEvent {
    public static final FavoriteIgnoredEvent INSTANCE = new FavoriteIgnoredEvent();
}
