package unnamed;

/**
 * A handler's answer: a value, with room for two more parts.
 */
public final class HandlerResult {
    public final Object value;
    public final Object second;
    public final Object third;

    public HandlerResult(Object value, Object second, Object third) {
        this.value = value;
        this.second = second;
        this.third = third;
    }
}
