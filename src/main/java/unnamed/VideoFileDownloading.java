/*
 * The VideoFileState of a video whose local copy is still being downloaded.
 */
package unnamed;

public final class VideoFileDownloading extends VideoFileState {
    // Percent done, 0 to 100.
    public final int progress;

    public VideoFileDownloading(int progress) {
        this.progress = progress;
    }
}
