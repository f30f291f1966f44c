package unnamed;

/**
 * An action menu view's callbacks: M is told of menu mode changes, R of item clicks.
 */
public class ActionMenuState {
    public CallbackHolder M;
    public MenuItemClickListener R;
}
