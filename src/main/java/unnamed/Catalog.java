package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The content loaded at start (StoryLoaderViewModel fills it): stories, sounds, videos,
 * narrations and soundscapes.
 */
public final class Catalog {
    public static final ArrayList stories = new ArrayList();
    public static final ArrayList sounds = new ArrayList();
    public static final ArrayList<VideoItem> videos = new ArrayList<>();
    public static final ArrayList<Narration> narrations = new ArrayList<>();
    public static final ArrayList<SoundScape> soundScapes = new ArrayList<>();

    private static final Random random = new Random();

    private Catalog() {
    }

    /** The soundscape with this id, or null. */
    public static SoundScape findSoundScape(String id) {
        for (SoundScape soundScape : soundScapes) {
            if (soundScape.id.equals(id)) {
                return soundScape;
            }
        }
        return null;
    }

    /** The narration with this id, or null. */
    public static Narration findNarration(String id) {
        for (Narration narration : narrations) {
            if (narration.id.equals(id)) {
                return narration;
            }
        }
        return null;
    }

    /** A random narration tagged with tag; the first narration when none is. */
    public static Narration pickNarration(String tag) {
        List<Narration> matches = new ArrayList<>();
        for (Narration narration : narrations) {
            if (narration.tags.contains(tag)) {
                matches.add(narration);
            }
        }
        return matches.isEmpty() ? narrations.get(0) : matches.get(random.nextInt(matches.size()));
    }

    /** A random soundscape tagged with tag; the first soundscape when none is. */
    public static SoundScape pickSoundScape(String tag) {
        List<SoundScape> matches = new ArrayList<>();
        for (SoundScape soundScape : soundScapes) {
            if (soundScape.tags.contains(tag)) {
                matches.add(soundScape);
            }
        }
        return matches.isEmpty() ? soundScapes.get(0) : matches.get(random.nextInt(matches.size()));
    }
}
