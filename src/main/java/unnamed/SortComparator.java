package unnamed;

import java.util.Comparator;

/**
 * Orders soundscapes newest first by their added date (kind 22); an absent date sorts last.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        String first = ((Sound) a).dateAdded;
        String second = ((Sound) b).dateAdded;
        if (first == null || second == null) {
            return first == second ? 0 : first == null ? 1 : -1;
        }
        return second.compareTo(first);
    }
}
