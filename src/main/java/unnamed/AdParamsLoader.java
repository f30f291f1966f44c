package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fetches the ad parameters; tracker keeps the wait locks still held and the steps marked.
 */
public final class AdParamsLoader {
    public final Tracker tracker = new Tracker();

    /** The wait locks held, and the named steps passed. */
    public static final class Tracker {
        public final Set held = new HashSet();
        public final List marks = new ArrayList();

        public synchronized void release(Object lock) {
            held.remove(lock);
        }

        public synchronized void mark(String step) {
            marks.add(step);
        }
    }
}
