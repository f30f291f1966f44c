package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Stands for Guava's ImmutableList under its shrunk name.
 */
public final class OR {
    public final ImmutableList<Object> list;

    public OR(ImmutableList<Object> list) {
        this.list = list;
    }
}
