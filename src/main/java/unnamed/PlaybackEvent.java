/*
 * A player screen event that carries the new playback speed as a float.
 */
package unnamed;

public final class PlaybackEvent extends PlayerScreenEvent {
    public final float updatedSpeed;

    public PlaybackEvent(float updatedSpeed) {
        this.updatedSpeed = updatedSpeed;
    }
}
