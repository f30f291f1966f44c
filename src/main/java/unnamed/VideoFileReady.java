/*
 * The VideoFileState of a video whose local copy exists at path.
 */
package unnamed;

public final class VideoFileReady extends VideoFileState {
    public final String path;

    public VideoFileReady(String path) {
        this.path = path;
    }
}
