/*
 * Immutable record of a tracked item, its attempt number and a timestamp, all set once in the
 * constructor.
 */
package unnamed;

public final class PendingEntry {
    public final TrackedItem target;
    public final int attempt;
    public final long timestamp;

    public PendingEntry(final TrackedItem target, final int attempt, final long timestamp) {
        super();
        this.target = target;
        this.attempt = attempt;
        this.timestamp = timestamp;
    }
}
