package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Size hints for building lists from iterables, and in-place list filters.
 */
public final class ListUtils {
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    /** Removes the elements for which predicate answers true; true when any was removed. */
    public static boolean removeAll(List list, Function1 predicate) {
        boolean removed = false;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            if ((Boolean) predicate.invoke(iterator.next())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }
}
