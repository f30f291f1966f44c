package unnamed;

/**
 * The target a PendingEntry records attempts for.
 */
public interface TrackedItem {
}
