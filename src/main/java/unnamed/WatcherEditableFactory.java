package unnamed;

import android.text.Editable;

/**
 * The editable factory shared by emoji edit texts, made once under LOCK. watcherClass is the
 * platform's layout change watcher, or null where it can't be found.
 */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class watcherClass;
}
