package unnamed;

/**
 * The part of the old and new lists that a list diff still compares (DiffUtil's range).
 */
public final class DiffRange {
    public int oldStart;
    public int oldEnd;
    public int newStart;
    public int newEnd;

    public int oldSize() {
        return oldEnd - oldStart;
    }

    public int newSize() {
        return newEnd - newStart;
    }
}
