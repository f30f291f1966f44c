package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/**
 * A CompletableFuture that also holds the retrofit Call for the work behind it.
 */
public final class CancelableFuture
        extends CompletableFuture {

    public final Call cancelable;

    public CancelableFuture(Call cancelable) {
        this.cancelable = cancelable;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // CompletableFuture itself ignores this flag. Here it decides whether the underlying work
        // is also told to stop.
        if (mayInterruptIfRunning) {
            cancelable.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }

}
