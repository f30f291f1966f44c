package unnamed;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Stands for the Kotlin standard library's range helpers (RangesKt) under their shrunk name.
 */
public final class gq {
    private gq() {
    }

    /** until */
    public static IntRange M(int from, int to) {
        return RangesKt.until(from, to);
    }

    /** random: a random value of the range; throws for an empty range. */
    public static int w(IntRange range) {
        return RangesKt.random(range, Random.Default);
    }
}
