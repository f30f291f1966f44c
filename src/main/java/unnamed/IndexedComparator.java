package unnamed;

import java.nio.charset.Charset;
import java.util.Comparator;

/**
 * Comparators chosen by kind: 11 orders charsets by name, 12 orders pairs by their second value,
 * highest first, and 17 orders stories newest first by their added date.
 */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 11:
                return ((Charset) a).name().compareTo(((Charset) b).name());
            case 12:
                return compareValues((Comparable) ((ValuePair) b).second, (Comparable) ((ValuePair) a).second);
            default:
                return compareValues(((Story) b).dateAdded, ((Story) a).dateAdded);
        }
    }

    // Nulls sort first, as Kotlin's compareValues does.
    private static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }
}
