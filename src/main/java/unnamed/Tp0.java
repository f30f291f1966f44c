package unnamed;

import kotlin.random.Random;

/**
 * Stands for the Kotlin standard library's Random.Default holder under its shrunk name.
 */
public final class Tp0 {
    public static final h0 s = new h0(Random.Default);

    private Tp0() {
    }
}
