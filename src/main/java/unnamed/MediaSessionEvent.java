package unnamed;

public final class MediaSessionEvent extends PlayerScreenEvent {
    public final String title;
    public final String artist;
    public final int max;
    public final int progress;

    public MediaSessionEvent(String title, String artist, int max, int progress) {
        this.title = title;
        this.artist = artist;
        this.max = max;
        this.progress = progress;
    }
}
