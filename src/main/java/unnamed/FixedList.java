package unnamed;

import java.util.AbstractList;

/**
 * A list that can't be changed.
 */
public abstract class FixedList extends AbstractList {
}
