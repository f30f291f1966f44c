/*
 * Stand-in for the Play in-app review library's error (the library is not served): carries the
 * error code (-9: the store's review service is not available).
 */
package unnamed;

public final class ReviewFailure extends Exception {
    public final int errorCode;

    public ReviewFailure(int errorCode) {
        super("Review Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
