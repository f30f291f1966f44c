/*
 * A player-screen event with no data, shared through its single INSTANCE.
 */
package unnamed;

public final class ClearMediaSession extends PlayerScreenEvent {
    public static final ClearMediaSession INSTANCE = new ClearMediaSession();
}
