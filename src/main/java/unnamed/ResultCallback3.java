/*
 * Single-method callback that receives one CallbackResult.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(CallbackResult result);
}
