/*
 * Mutable holder for one PlaybackTarget reference, which is null until assigned.
 */
package unnamed;

public final class PlaybackHolder {
    public PlaybackTarget target;
}
