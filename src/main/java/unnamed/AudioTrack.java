package unnamed;

import java.util.List;

/**
 * One playable audio file of a soundscape or narration. A narration track of type "level" holds
 * its levels, each a track of its own.
 */
public final class AudioTrack {
    public final String name;
    public final String url;
    public final List<AudioTrack> levels;

    public AudioTrack(String name, String url, List<AudioTrack> levels) {
        this.name = name;
        this.url = url;
        this.levels = levels;
    }

    /** The name a downloaded copy is saved under: the url's last path segment. */
    public final String fileName() {
        return url == null ? null : url.substring(url.lastIndexOf('/') + 1);
    }
}
