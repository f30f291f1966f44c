package unnamed;

/**
 * A move of a list diff whose other end is not dispatched yet (DiffUtil's postponed update):
 * its position, its current position in the list being updated, and whether it is the removal.
 */
public final class PendingSnake {
    public final int position;
    public int currentPosition;
    public final boolean removal;

    public PendingSnake(int position, int currentPosition, boolean removal) {
        this.position = position;
        this.currentPosition = currentPosition;
        this.removal = removal;
    }
}
