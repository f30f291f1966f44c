/*
 * A player screen event with no fields, shared as one INSTANCE.
 */
package unnamed;

public final class AWSContentUnavailableEvent extends PlayerScreenEvent {
    public static final AWSContentUnavailableEvent INSTANCE = new AWSContentUnavailableEvent();
}
