/*
 * A FavoriteEvent with no state, handed out as the shared INSTANCE.
 */
package unnamed;

public final class FavoriteUnavailableEvent extends FavoriteEvent {
    public static final FavoriteUnavailableEvent INSTANCE = new FavoriteUnavailableEvent();
}
