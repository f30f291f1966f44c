package unnamed;

/**
 * Told when something identified by an int starts and stops.
 */
public interface IntEventListener {
    void onStart(int id);

    void onStop(int id);
}
