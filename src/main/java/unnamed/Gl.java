package unnamed;

import java.util.List;

/**
 * Stands for the Kotlin standard library's collection helpers (CollectionsKt) under their shrunk
 * name.
 */
public final class Gl {
    private Gl() {
    }

    /** throwIndexOverflow */
    public static void h0() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** lastIndex */
    public static int a0(List<?> list) {
        return list.size() - 1;
    }
}
