/*
 * Stand-in for the Play in-app review library's request runnables (the library is not served): the
 * outer one runs the inner one; the inner one answers that no review is available.
 */
package unnamed;

public final class ReviewRequest implements Runnable {
    public final TaskSource source;
    public final Runnable inner;

    /** The request itself, asking the service for review info for the package. */
    public ReviewRequest(ReviewService service, TaskSource source, String packageName, TaskSource callbackSource) {
        this.source = source;
        this.inner = null;
    }

    /** Runs the request once the connection is up. */
    public ReviewRequest(ReviewService.Connection connection, TaskSource source, TaskSource callbackSource, ReviewRequest request) {
        this.source = source;
        this.inner = request;
    }

    @Override
    public void run() {
        if (inner != null) {
            inner.run();
        } else {
            source.setException(new ReviewFailure(-9));
        }
    }
}
