package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Stands for Guava's RegularImmutableList under its shrunk name; t is the empty list.
 */
public final class QR {
    public static final OR t = new OR(ImmutableList.of());

    private QR() {
    }
}
