package unnamed;

/**
 * The seven providers a ServiceGraph is built from, in its constructor's order.
 */
public final class ProviderBundle {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
