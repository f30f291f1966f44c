package unnamed;

/**
 * One video of the catalog, by its remote path. source (or localSource) is set when a downloaded
 * copy exists; fileState tracks the copy the player list shows.
 */
public final class VideoItem {
    public final String remotePath;
    public Object source;
    public Object localSource;
    public VideoFileState fileState = VideoFileMissing.INSTANCE;

    public VideoItem(String remotePath) {
        this.remotePath = remotePath;
    }

    public final String getUrl() {
        return remotePath;
    }
}
