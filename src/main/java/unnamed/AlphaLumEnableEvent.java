package unnamed;

/**
 * A video's file is missing again (its download failed or was dropped).
 */
public final class AlphaLumEnableEvent extends MediaEvent {
    public final int position;

    public AlphaLumEnableEvent(int position) {
        this.position = position;
    }
}
