package unnamed;

import java.util.Map;

/**
 * Preferences being edited: a map of PrefKey to value.
 */
public abstract class EditablePrefs {
    public Map map;

    public abstract Map asMap();

    public abstract void set(PrefKey key, Object value);

    /**
     * Throws when the preferences may no longer be changed.
     */
    public abstract void ensureMutable();
}
