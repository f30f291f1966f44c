package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * Stands for the Kotlin standard library's collection helpers (CollectionsKt) under their shrunk
 * name.
 */
public final class Fl {
    private Fl() {
    }

    /** random: a random element; throws for an empty collection. */
    public static Object K0(Collection<?> collection) {
        return CollectionsKt.random(collection, Random.Default);
    }
}
