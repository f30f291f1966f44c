/*
 * VideoDownloadJob emits this before its download begins; position is the item index.
 */
package unnamed;

/**
 * A video's download started.
 */
public final class VideoAvailableEvent extends MediaEvent {
    public final int position;

    public VideoAvailableEvent(int position) {
        this.position = position;
    }
}
