/*
 * A value type compared by its loading flag alone.
 */
package unnamed;

/**
 * The free-trial screen's state: whether a request is running.
 */
public final class TrialUiState {
    public final boolean isLoading;

    public TrialUiState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public static TrialUiState withLoading(TrialUiState state, boolean isLoading) {
        // The same instance comes back when the flag already matches. For example,
        // withLoading(state with false, false) returns state itself.
        return state.isLoading == isLoading ? state : new TrialUiState(isLoading);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrialUiState && ((TrialUiState) other).isLoading == isLoading;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(isLoading);
    }

    @Override
    public String toString() {
        return "TrialUiState(isLoading=" + isLoading + ")";
    }
}
