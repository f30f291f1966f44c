package unnamed;

import kotlin.collections.MapsKt;

/**
 * Stands for the Kotlin standard library's mapCapacity under its shrunk name.
 */
public final class w40 {
    private w40() {
    }

    /** mapCapacity: the initial capacity of a hash map meant for size entries. */
    public static int V(int size) {
        return MapsKt.mapCapacity(size);
    }
}
