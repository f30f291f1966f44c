/*
 * Final BaseHolder subclass that only passes its object to the superclass constructor.
 */
package unnamed;

public final class ObjectHolder extends BaseHolder {
    public ObjectHolder(Object obj) {
        super(obj);
    }
}
