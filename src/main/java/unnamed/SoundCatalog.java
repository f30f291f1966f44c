package unnamed;

import java.util.ArrayList;

/**
 * The sounds the lists show (Sound objects); selecting one swaps its entry for the updated copy.
 */
public final class SoundCatalog {
    public static final ArrayList<Sound> sounds = new ArrayList<>();

    private SoundCatalog() {
    }
}
