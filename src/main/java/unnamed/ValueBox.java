package unnamed;

/**
 * Holds one value for its owner; kind tells the uses apart. As a toolbar's menu-item click
 * listener, value is the Toolbar (see ToolbarState).
 */
public class ValueBox {
    public final int kind;
    public Object value;

    public ValueBox(int kind) {
        this.kind = kind;
    }
}
