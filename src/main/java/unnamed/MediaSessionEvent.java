package unnamed;

/**
 * A breathing phase started or ticked (the breathing view model's CooldownTime): its label, the
 * millis gone, its length and the seconds left shown.
 */
public final class MediaSessionEvent extends PlayerScreenEvent {
    public final String title;
    public final String artist;
    public final int max;
    public final int progress;

    public MediaSessionEvent(String title, int progress, int max, String artist) {
        this.title = title;
        this.artist = artist;
        this.max = max;
        this.progress = progress;
    }
}
