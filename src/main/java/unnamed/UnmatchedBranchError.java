package unnamed;

/**
 * Thrown when a value matches none of the branches that should cover every case.
 */
public final class UnmatchedBranchError extends RuntimeException {
    public final int kind;

    public UnmatchedBranchError(int kind) {
        this.kind = kind;
    }
}
