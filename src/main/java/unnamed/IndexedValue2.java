/*
 * An abstract value with a mutable integer position; the static increment advances the position by
 * one through the getter and setter.
 */
package unnamed;

public abstract class IndexedValue2 {
    public static void increment(IndexedValue2 indexedValue2) {
        indexedValue2.setPosition(indexedValue2.getPosition() + 1);
    }

    public abstract Object getValue();

    public abstract void setPosition(int position);

    public abstract int getPosition();
}
