/*
 * VideoDownloadJob emits this as a download advances: item index and percent done.
 */
package unnamed;

public final class VideoProgressEvent extends MediaEvent {
    public final int position;
    public final int progress;

    public VideoProgressEvent(int position, int progress) {
        this.position = position;
        this.progress = progress;
    }
}
