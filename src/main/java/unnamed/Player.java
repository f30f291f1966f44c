package unnamed;

/**
 * Plays what a preset picks: narrations through the narration repository and soundscapes
 * through the sound repository.
 */
public final class Player {
    public final NarrationRepository narrations;
    public final SoundRepository sounds;

    public Player(NarrationRepository narrations, SoundRepository sounds) {
        this.narrations = narrations;
        this.sounds = sounds;
    }

    public void clearStories() {
        narrations.clearSelection();
    }

    public void setStory(Story story) {
        narrations.select(story);
    }

    public void clearSounds() {
        sounds.clearSelection();
    }

    public void addSound(Sound sound) {
        sounds.select(sound);
    }
}
