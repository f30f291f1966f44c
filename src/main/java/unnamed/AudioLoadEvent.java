package unnamed;

/**
 * A list position was selected.
 */
public class AudioLoadEvent extends MediaEvent {
    public final int position;

    public AudioLoadEvent(int position) {
        this.position = position;
    }
}
