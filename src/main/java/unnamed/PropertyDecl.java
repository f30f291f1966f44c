package unnamed;

/**
 * A declared property: its receivers (null when absent) and whether it is a var.
 */
public class PropertyDecl {
    public final Object dispatchReceiver;
    public final Object extensionReceiver;
    public final boolean isVar;

    public PropertyDecl(Object dispatchReceiver, Object extensionReceiver, boolean isVar) {
        this.dispatchReceiver = dispatchReceiver;
        this.extensionReceiver = extensionReceiver;
        this.isVar = isVar;
    }
}
