package unnamed;

import java.util.List;

/**
 * One step of a generated hashCode for a list field: (hash + list.hashCode()) * multiplier.
 */
public final class ListHashes {
    private ListHashes() {
    }

    public static int addHash(int hash, int multiplier, List list) {
        return (hash + list.hashCode()) * multiplier;
    }
}
