package unnamed;

/**
 * Holds one value for its owner; kind tells the uses apart (13: a view model's creation args).
 * As an action menu's mode callback it does nothing on mode changes.
 */
public class CallbackHolder {
    public final int kind;
    public Object value;

    public CallbackHolder(char marker, int kind) {
        this.kind = kind;
    }

    public void onMenuModeChange(MenuModel menu) {
    }
}
