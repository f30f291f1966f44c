package unnamed;

import java.util.List;

/**
 * A narration of the catalog (read from the stories JSON by NarrationSerializer), with the
 * listener's choice: the narrator track and, for narrations of type "level", the level within it.
 */
public final class Narration {
    public static final NarrationCompanion Companion = new NarrationCompanion();

    public final String id;
    public final String title;
    public final String icon;
    public final List<String> tags;
    /** "level" when each track holds levels (the JSON's subvariationType). */
    public final String type;
    public final List<AudioTrack> tracks;
    public final boolean isFavorite;
    public final int trackIndex;
    public final int levelIndex;
    /** The whole catalog entry, with the fields that only the narration screens show. */
    public final Story story;

    public Narration(String id, String title, String icon, List<String> tags, String type, List<AudioTrack> tracks,
                     boolean isFavorite, int trackIndex, int levelIndex, Story story) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.tags = tags;
        this.type = type;
        this.tracks = tracks;
        this.isFavorite = isFavorite;
        this.trackIndex = trackIndex;
        this.levelIndex = levelIndex;
        this.story = story;
    }

    /**
     * A copy with the given choice. Bit 19 (524288) of mask keeps isFavorite, bit 20 (1048576)
     * keeps trackIndex and bit 21 (2097152) keeps levelIndex; other fields are always copied.
     */
    public static Narration copyWith(Narration narration, boolean isFavorite, int trackIndex, int levelIndex, int mask) {
        if ((mask & 524288) != 0) {
            isFavorite = narration.isFavorite;
        }
        if ((mask & 1048576) != 0) {
            trackIndex = narration.trackIndex;
        }
        if ((mask & 2097152) != 0) {
            levelIndex = narration.levelIndex;
        }
        return new Narration(narration.id, narration.title, narration.icon, narration.tags, narration.type,
                narration.tracks, isFavorite, trackIndex, levelIndex, narration.story);
    }

    /**
     * Stores narration, at its narrator track and first level, as the listener's choice
     * (StoryLoaderViewModel.applyNarrations reads it back at start).
     */
    public static void selectTrack(Narration narration, int trackIndex, int mask) {
        PrefsHolder.prefs.edit().putString("selected_narration", narration.id).putInt("selected_narrator", trackIndex)
                .putInt("selected_sub_variation", 0).apply();
    }

    @Override
    public final String toString() {
        return "Narration(id=" + id + ", title=" + title + ", trackIndex=" + trackIndex + ", levelIndex=" + levelIndex + ")";
    }
}
