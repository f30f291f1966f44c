/*
 * The VideoFileState of a video without a local copy; VideoItem's default.
 */
package unnamed;

public final class VideoFileMissing extends VideoFileState {
    public static final VideoFileMissing INSTANCE = new VideoFileMissing();

    private VideoFileMissing() {
    }
}
