package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide resources that live as long as playback (caches, effects): they register a release
 * action here, and PlayerService releases them all when it stops.
 */
public final class ResourceCleaner {
    private static final List<Runnable> RELEASERS = new ArrayList<>();

    public static synchronized void register(Runnable releaser) {
        RELEASERS.add(releaser);
    }

    public static synchronized void release() {
        for (Runnable releaser : RELEASERS) {
            releaser.run();
        }
        RELEASERS.clear();
    }
}
