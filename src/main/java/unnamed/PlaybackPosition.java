/*
 * Immutable value holding a start PeriodKey, a duration and a playback speed, all fixed at
 * construction.
 */
package unnamed;

public final class PlaybackPosition {
    public final long duration;
    public final PeriodKey start;
    public final float speed;

    public PlaybackPosition(PeriodKey start, long duration, float speed, boolean flag, long timestamp) {
        this.start = start;
        this.duration = duration;
        this.speed = speed;
    }
}
