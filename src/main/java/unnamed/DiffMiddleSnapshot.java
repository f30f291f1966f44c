package unnamed;

/**
 * The middle snake a list diff found in a range (DiffUtil's snake): from (oldStart, newStart) to
 * (oldEnd, newEnd), found by the backward pass when reverse.
 */
public final class DiffMiddleSnapshot {
    public int oldStart;
    public int newStart;
    public int oldEnd;
    public int newEnd;
    public boolean reverse;

    /** The length of its diagonal part. */
    public int size() {
        return Math.min(oldEnd - oldStart, newEnd - newStart);
    }
}
