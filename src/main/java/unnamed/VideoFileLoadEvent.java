/*
 * A MediaEvent with no data, used through its shared INSTANCE.
 */
package unnamed;

public final class VideoFileLoadEvent extends MediaEvent {
    public static final VideoFileLoadEvent INSTANCE = new VideoFileLoadEvent();
}
