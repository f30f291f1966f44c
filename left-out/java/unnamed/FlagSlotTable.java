/*
 * Collects Edges values into nine bit-addressed slots and replays them to subclass hooks. Callers
 * fill slots through assignSlots with a bit mask, then call dispatch. dispatch merges the first
 * two slots, falling back to the wrapped insets' own values for empty ones, and hands the result
 * to onStart. It then forwards the slots for bits 16, 32 and 64 to onTop, onRight and onBottom.
 */
package unnamed;

public abstract class FlagSlotTable {
    public final WindowInsetsCompat insets;
    public Edges[] slots;

    public FlagSlotTable() {
        this(new WindowInsetsCompat());
    }

    public FlagSlotTable(WindowInsetsCompat windowInsetsCompat) {
        this.insets = windowInsetsCompat;
    }

    public abstract WindowInsetsCompat build();

    public void onBottom(Edges edges) {
    }

    public abstract void onFallback(Edges edges);

    public void onRight(Edges edges) {
    }

    public abstract void onStart(Edges edges);

    public void onTop(Edges edges) {
    }

    /**
     * Does nothing until assignSlots has created the array, and each later hook fires only for a
     * filled slot.
     */
    public final void dispatch() {
        Edges[] edgesArr = this.slots;
        if (edgesArr != null) {
            Edges edges = edgesArr[0];
            Edges edges2 = edgesArr[1];
            WindowInsetsCompat windowInsetsCompat = this.insets;
            // Slots 0 and 1 are combined with Edges.merge, and each empty one falls back to the
            // insets' getInset(1) or getInset(2) instead of passing null.
            Edges second = edges2 == null ? windowInsetsCompat.insets.getInset(2) : edges2;
            onStart(Edges.merge(edges == null ? windowInsetsCompat.insets.getInset(1) : edges, second));
            Edges edges3 = this.slots[BitUtils.bitIndex(16)];
            if (edges3 != null) {
                onTop(edges3);
            }
            Edges edges4 = this.slots[BitUtils.bitIndex(32)];
            if (edges4 != null) {
                onRight(edges4);
            }
            Edges edges5 = this.slots[BitUtils.bitIndex(64)];
            if (edges5 != null) {
                onBottom(edges5);
            }
        }
    }

    /**
     * One Edges value can fill several slots, because every one of the nine bits from 1 up to 256
     * that is set in the mask stores it; for example, mask 48 writes the slots for 16 and 32.
     */
    public void assignSlots(int i, Edges edges) {
        if (this.slots == null) {
            this.slots = new Edges[9];
        }
        for (int i2 = 1; i2 <= 256; i2 <<= 1) {
            if ((i & i2) != 0) {
                this.slots[BitUtils.bitIndex(i2)] = edges;
            }
        }
    }
}
