/*
 * Keeps booleans in a growable array where only the first size entries count; getValue copies just
 * those, and setPosition only grows the array, never changing size.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanArrayList extends IndexedValue2 {

    public boolean[] values;
    public int size;

    @Override
    public final Object getValue() {
        boolean[] buffer = this.values;
        int count = this.size;
        return Arrays.copyOf(buffer, count);
    }

    // Grows the buffer to at least the given capacity, doubling where that is larger.
    @Override
    public final void setPosition(int requiredCapacity) {
        boolean[] current = this.values;
        if (current.length < requiredCapacity) {
            // Example: length 4 needing 5 becomes 8; needing 10 becomes 10.
            int doubled = current.length * 2;
            this.values = Arrays.copyOf(current, requiredCapacity < doubled ? doubled : requiredCapacity);
        }

    }

    @Override
    public final int getPosition() {
        return this.size;
    }
}
