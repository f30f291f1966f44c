package unnamed;

/**
 * Where a video's local copy stands: VideoFileMissing, VideoFileDownloading or VideoFileReady.
 */
public abstract class VideoFileState {
}
