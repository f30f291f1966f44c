package unnamed;

/**
 * Keeps the last event passed to it.
 */
public abstract class Holder {
    public Event event;
}
