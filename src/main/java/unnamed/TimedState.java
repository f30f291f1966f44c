/*
 * Contract for a state with a settable duration, elapsed time, an active flag and query matching.
 */
package unnamed;

public interface TimedState {
    long getDuration();

    long getElapsed();

    boolean isActive();

    boolean matches(StateQuery query);

    void setDuration(long duration);
}
