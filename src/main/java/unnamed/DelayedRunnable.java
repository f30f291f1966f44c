package unnamed;

/**
 * A task posted to a handler with a delay.
 */
public interface DelayedRunnable extends Runnable {
}
