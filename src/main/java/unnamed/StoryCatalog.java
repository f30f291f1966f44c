package unnamed;

import java.util.ArrayList;

/**
 * The stories the lists show (Story objects); selecting one swaps its entry for the updated copy.
 */
public final class StoryCatalog {
    public static final ArrayList<Story> stories = new ArrayList<>();

    private StoryCatalog() {
    }
}
