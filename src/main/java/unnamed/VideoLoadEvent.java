package unnamed;

/**
 * A video's file is ready at updatedUri, a local path.
 */
public final class VideoLoadEvent extends MediaEvent {
    public final int position;
    public final String updatedUri;

    public VideoLoadEvent(int position, String updatedUri) {
        this.position = position;
        this.updatedUri = updatedUri;
    }
}
