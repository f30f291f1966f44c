/*
 * Turns the matching diagonals between an old and a new item list into two lookup arrays. Each
 * oldToNew and newToOld entry packs the partner position shifted left by 4 with a flag in the low
 * 4 bits, and 0 means unmatched. The constructor marks positions on diagonals first, then searches
 * the gaps between them for moved items; removeSnake adjusts a queue of pending updates.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class DiffAlignment {
    public final ArrayList snakes;
    public final int[] oldToNew;
    public final int[] newToOld;
    public final TypedHolder sequences;
    public final int oldSize;
    public final int newSize;
    public final boolean initialized;

    /**
     * The arrays are zeroed and overwritten and the diagonal list gains extra entries, so the
     * caller's objects change; oldToNew needs room for every old position and newToOld for every
     * new one.
     */
    public DiffAlignment(TypedHolder typedHolder, ArrayList arrayList, int[] oldToNew, int[] newToOld) {
        this.snakes = arrayList;
        this.oldToNew = oldToNew;
        this.newToOld = newToOld;
        Arrays.fill(oldToNew, 0);
        Arrays.fill(newToOld, 0);
        this.sequences = typedHolder;
        DiffTask diffTask = (DiffTask) typedHolder.payload;
        this.oldSize = diffTask.oldItems.size();
        this.newSize = diffTask.newItems.size();
        this.initialized = true;
        DiffDiagonal diffDiagonal = arrayList.isEmpty() ? null : (DiffDiagonal) arrayList.get(0);
        // A zero-size diagonal at (0,0) is inserted unless the list is non-empty and already
        // starts there, and a zero-size end entry built from oldSize and newSize is appended, so
        // the gap scan below reaches both list ends.
        if (diffDiagonal == null || diffDiagonal.x != 0 || diffDiagonal.y != 0) {
            arrayList.add(0, new DiffDiagonal(0, 0, 0));
        }
        arrayList.add(new DiffDiagonal(this.oldSize, this.newSize, 0));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            DiffDiagonal diagonal = (DiffDiagonal) it.next();
            for (int i = 0; i < diagonal.size; i++) {
                int oldPos = diagonal.x + i;
                int newPos = diagonal.y + i;
                // Flag 1 means same contents and 2 changed contents; for example newPos 3 with
                // flag 1 is stored as 3 << 4 | 1 = 49, decoded as 49 >> 4 = 3 and 49 & 15 = 1. The
                // flag is never 0, so a match is never confused with an empty slot.
                int flag = this.sequences.areContentsTheSame(oldPos, newPos) ? 1 : 2;
                this.oldToNew[oldPos] = (newPos << 4) | flag;
                this.newToOld[newPos] = (oldPos << 4) | flag;
            }
        }
        if (this.initialized) {
            // Look for a matching new position for every old item that lies outside the diagonals
            Iterator it2 = this.snakes.iterator();
            int oldPos = 0;
            while (it2.hasNext()) {
                DiffDiagonal diagonal2 = (DiffDiagonal) it2.next();
                int diagonalStart;
                while (true) {
                    diagonalStart = diagonal2.x;
                    if (oldPos >= diagonalStart) {
                        break;
                    }
                    // Only unmatched old positions are searched; the scan tries new positions in
                    // each gap before a diagonal, then jumps past that diagonal to y + size.
                    if (this.oldToNew[oldPos] == 0) {
                        int size = this.snakes.size();
                        int diagonalIndex = 0;
                        int newPos = 0;
                        search:
                        while (diagonalIndex < size) {
                            DiffDiagonal diagonal3 = (DiffDiagonal) this.snakes.get(diagonalIndex);
                            while (true) {
                                int newStart = diagonal3.y;
                                if (newPos >= newStart) {
                                    newPos = diagonal3.size + newStart;
                                    diagonalIndex++;
                                    break;
                                }
                                if (this.newToOld[newPos] == 0 && this.sequences.areItemsTheSame(oldPos, newPos)) {
                                    // Items matched outside a diagonal get flag 8 when contents
                                    // match and 4 when they differ; the search stops at the first
                                    // free new position whose item matches.
                                    int flag = this.sequences.areContentsTheSame(oldPos, newPos) ? 8 : 4;
                                    this.oldToNew[oldPos] = (newPos << 4) | flag;
                                    this.newToOld[newPos] = flag | (oldPos << 4);
                                    break search;
                                }
                                newPos++;
                            }
                        }
                    }
                    oldPos++;
                }
                // Resumes after the diagonal so its already matched positions are not rescanned.
                oldPos = diagonal2.size + diagonalStart;
            }
        }
    }

    /**
     * Removes the first queued snake with the given position and removal flag, then shifts every
     * entry after it: down by one for a removal, up by one for an insertion. If none matches, null
     * is returned and nothing shifts, since the iterator is already exhausted.
     */
    public static PendingSnake removeSnake(ArrayDeque arrayDeque, int position, boolean removal) {
        PendingSnake pendingSnake;
        Iterator it = arrayDeque.iterator();
        while (true) {
            if (!it.hasNext()) {
                pendingSnake = null;
                break;
            }
            pendingSnake = (PendingSnake) it.next();
            if (pendingSnake.position == position && pendingSnake.removal == removal) {
                it.remove();
                break;
            }
        }
        while (it.hasNext()) {
            PendingSnake followingSnake = (PendingSnake) it.next();
            if (removal) {
                followingSnake.currentPosition--;
            } else {
                followingSnake.currentPosition++;
            }
        }
        return pendingSnake;
    }
}
