package unnamed;

/**
 * Holds a pending signal until it is cleared.
 */
public interface SignalHolder {
    void clear(Object cause);
}
