/*
 * Hands out reusable items from a lazily built slot array, scanning round-robin from cursor. Both
 * acquire and release lock the pool, so count, cursor and slots change only under that lock.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectPool {
    public int cursor;
    public int count;
    public v0[] slots;

    public abstract v0 createItem();

    public abstract v0[] createItemArray();

    public final v0 acquire() {
        v0[] slotArray;
        synchronized (this) {
            slotArray = this.slots;
            if (slotArray == null) {
                slotArray = createItemArray();
                this.slots = slotArray;
            } else if (this.count >= slotArray.length) {
                Object[] copied = Arrays.copyOf(slotArray, slotArray.length * 2);
                this.slots = (v0[]) copied;
                slotArray = (v0[]) copied;
            }
            int cursor = this.cursor;
            for (;;) {
                v0 item = slotArray[cursor];
                if (item == null) {
                    item = createItem();
                    slotArray[cursor] = item;
                }
                cursor++;
                if (cursor >= slotArray.length) cursor = 0;
                // Slots are filled on demand, and the scan cycles until an item's a(this) returns
                // true; cursor then points past that slot.
                if (item.a(this)) {
                    this.cursor = cursor;
                    this.count++;
                    return item;
                }
            }
        }
    }

    public final void release(v0 item) {
        cq[] toResume;
        synchronized (this) {
            this.count = this.count - 1;
            if (this.count == 0) this.cursor = 0;
            toResume = item.b(this);
        }
        // Entries returned by b are resumed only after the lock is left.
        for (cq continuation : toResume) {
            if (continuation != null) {
                continuation.resumeWith(WN0.a);
            }
        }
    }
}
