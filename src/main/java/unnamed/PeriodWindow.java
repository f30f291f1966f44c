package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PeriodWindow {
    public final ImmutableList items;
    public final long start;
    public final long duration;
    public final long end;

    /**
     * For set times, end is start plus duration: a start of 1000 and a duration of 500 give 1500.
     */
    public PeriodWindow(long start, long duration, List list) {
        this.items = ImmutableList.copyOf(list);
        this.start = start;
        this.duration = duration;
        // -9223372036854775807L stands for an unset time and carries over to the end.
        this.end = (start == -9223372036854775807L || duration == -9223372036854775807L) ? -9223372036854775807L : start + duration;
    }
}
