/*
 * Store of value lists by name, with separate sets of keys and names.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface StringListStore {
    Set keys();

    Set names();

    List getValues(String name);

    void putValues(String name, List values);
}
