/*
 * A FavoriteEvent with no fields, shared through its single INSTANCE.
 */
package unnamed;

public final class FavoriteAddedEvent extends FavoriteEvent {
    public static final FavoriteAddedEvent INSTANCE = new FavoriteAddedEvent();
}
