package unnamed;

/**
 * Marks each request with whether a non-success response is an error.
 * It holds its captures only: no client runs it here.
 */
public final class ExpectSuccessSetup {
    public final boolean expectSuccess;
    public final Object continuation;

    public ExpectSuccessSetup(boolean expectSuccess, Object continuation) {
        this.expectSuccess = expectSuccess;
        this.continuation = continuation;
    }
}
