package unnamed;

import kotlin.random.Random;

/**
 * Stands for the Kotlin standard library's Random under its shrunk name.
 */
public final class h0 {
    public final Random random;

    public h0(Random random) {
        this.random = random;
    }
}
