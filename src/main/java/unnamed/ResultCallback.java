/*
 * Receives a result value together with the source that produced it.
 */
package unnamed;

public interface ResultCallback {
    void onResult(final ResultSource source, final ResultValue value);
}
