/*
 * A media event with no fields, shared as one INSTANCE.
 */
package unnamed;

public final class AudioFileLoadEvent extends MediaEvent {
    public static final AudioFileLoadEvent INSTANCE = new AudioFileLoadEvent();
}
