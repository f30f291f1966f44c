package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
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

    /** first: the first element; throws for an empty list. */
    public static Object E0(List<?> list) {
        return CollectionsKt.first(list);
    }

    /** joinToString with the given separator, prefix and postfix (null: the defaults). */
    public static String C0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
