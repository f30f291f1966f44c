package unnamed;

import java.util.List;

/**
 * A soundscape of the catalog (read from the sounds JSON by SoundScapeSerializer), with the
 * listener's chosen variation. playAllVariations (the JSON's cycle) plays every variation in turn.
 */
public final class SoundScape {
    public static final SoundScapeCompanion Companion = new SoundScapeCompanion();

    public final String id;
    public final String title;
    public final String icon;
    public final List<String> tags;
    public final List<AudioTrack> variations;
    /** The same list as variations. */
    public final List<AudioTrack> tracks;
    public final boolean playAllVariations;
    public final String background;
    public final boolean isFavorite;
    public final int selectedVariation;
    /** The whole catalog entry, with the fields that only the soundscape screens show. */
    public final Sound sound;

    public SoundScape(String id, String title, String icon, List<String> tags, List<AudioTrack> variations,
                      boolean playAllVariations, String background, boolean isFavorite, int selectedVariation, Sound sound) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.tags = tags;
        this.variations = variations;
        this.tracks = variations;
        this.playAllVariations = playAllVariations;
        this.background = background;
        this.isFavorite = isFavorite;
        this.selectedVariation = selectedVariation;
        this.sound = sound;
    }

    /**
     * A copy with the given choice. Bit 0x80000 of mask keeps isFavorite and bit 0x400000 keeps
     * selectedVariation; other fields are always copied.
     */
    public static SoundScape copyWith(SoundScape soundScape, boolean isFavorite, int selectedVariation, int mask) {
        if ((mask & 0x80000) != 0) {
            isFavorite = soundScape.isFavorite;
        }
        if ((mask & 0x400000) != 0) {
            selectedVariation = soundScape.selectedVariation;
        }
        return new SoundScape(soundScape.id, soundScape.title, soundScape.icon, soundScape.tags, soundScape.variations,
                soundScape.playAllVariations, soundScape.background, isFavorite, selectedVariation, soundScape.sound);
    }

    /**
     * Stores this soundscape, at the given variation, as the listener's choice
     * (StoryLoaderViewModel.applySoundScapes reads it back at start).
     */
    public final void selectTrack(int variation) {
        PrefsHolder.prefs.edit().putString("selected_sound_scape", id).putInt("variation", variation).apply();
    }

    @Override
    public final String toString() {
        return "SoundScape(id=" + id + ", title=" + title + ", selectedVariation=" + selectedVariation + ")";
    }
}
