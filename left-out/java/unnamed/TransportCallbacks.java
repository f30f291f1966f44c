/*
 * Callbacks a transport reports to: clearing, indexed progress, requests that may fail, results
 * and loading state.
 */
package unnamed;

public interface TransportCallbacks {
    void clear();

    void onProgress(int index, long value);

    void onRequest(TransportRequest request) throws TransportException;

    void onResult(ResultFormat format, ResultPayload payload);

    void setLoading(boolean loading);
}
