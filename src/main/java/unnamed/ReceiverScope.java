package unnamed;

/**
 * The receiver of a no-op configuration block; it has no members.
 */
public interface ReceiverScope {
}
