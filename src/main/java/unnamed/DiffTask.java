/*
 * Finds the matching runs between oldItems and newItems with a middle-snake search run from both
 * ends of each range, then posts the result to the host's executor. A stack holds the sub-ranges
 * still to search, and each snapshot found splits its range in two. The collected diagonals are
 * sorted and passed, with both work arrays, to DiffAlignment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DiffTask implements Runnable {
    public final ExecutorHolder host;
    public final List oldItems;
    public final List newItems;
    public final int flags;
    public final Runnable callback;

    public DiffTask(ExecutorHolder host, List oldItems, List newItems, int flags, Runnable callback) {
        this.host = host;
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.flags = flags;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // itemCallback answers areItemsTheSame(oldIndex, newIndex) for each comparison below.
        TypedHolder itemCallback = new TypedHolder(7, this);
        int oldSize = this.oldItems.size();
        int newSize = this.newItems.size();
        ArrayList diagonals = new ArrayList();
        ArrayList stack = new ArrayList();
        DiffRange initialRange = new DiffRange();
        initialRange.oldStart = 0;
        initialRange.oldEnd = oldSize;
        initialRange.newStart = 0;
        initialRange.newEnd = newSize;
        stack.add(initialRange);
        // Each array holds one x per diagonal k, at index k + center, and both arrays serve every
        // range. With 3 old and 4 new items the length is (3+4+1)/2*2+1 = 9 and center is 4.
        int arrayLength = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[arrayLength];
        int center = arrayLength / 2;
        int[] backward = new int[arrayLength];
        // Ranges that ended without a snapshot wait here to be reused as left sub-ranges.
        ArrayList rangePool = new ArrayList();
        while (!stack.isEmpty()) {
            DiffRange range = (DiffRange) stack.remove(stack.size() - 1);
            DiffMiddleSnapshot diffMiddleSnapshot;
            search:
            {
                // If either side is empty nothing can match, so the range skips the search and is
                // pooled.
                if (range.oldSize() >= 1 && range.newSize() >= 1) {
                    int rangeOldSize = range.oldSize();
                    // Both ends advance each step, so half the combined size bounds the step
                    // count: 3 and 4 items give 4.
                    int maxSteps = (range.newSize() + rangeOldSize + 1) / 2;
                    int rangeOldStart = range.oldStart;
                    // Seeding diagonal 1 lets step 0 on diagonal 0 start at oldStart going forward
                    // and at oldEnd going back.
                    int firstIndex = 1 + center;
                    forward[firstIndex] = rangeOldStart;
                    backward[firstIndex] = range.oldEnd;
                    for (int step = 0; step < maxSteps; step++) {
                        // With an odd size difference the two frontiers can first meet in a
                        // forward pass, and with an even one in a backward pass. So only that pass
                        // tests for overlap.
                        boolean checkBackward = Math.abs(range.oldSize() - range.newSize()) % 2 == 1;
                        int delta = range.oldSize() - range.newSize();
                        int lowestDiagonal = -step;
                        int diagonal = lowestDiagonal;
                        // forward pass
                        while (true) {
                            if (diagonal > step) {
                                diffMiddleSnapshot = null;
                                break;
                            }
                            int oldStart;
                            int x;
                            // The lowest diagonal must come down from k+1, keeping x. The highest
                            // diagonal, or any k whose k-1 neighbor is at least as far, moves
                            // right from k-1 by one old item.
                            if (diagonal != lowestDiagonal && (diagonal == step || forward[diagonal + 1 + center] <= forward[diagonal - 1 + center])) {
                                oldStart = forward[diagonal - 1 + center];
                                x = oldStart + 1;
                            } else {
                                oldStart = forward[diagonal + 1 + center];
                                x = oldStart;
                            }
                            int rangeNewStart = range.newStart;
                            // Within the range k = (x - oldStart) - (y - newStart), which gives y
                            // from x.
                            int y = x - range.oldStart + rangeNewStart - diagonal;
                            int newStart;
                            // newStart is y before this step's single edit: a down move came from
                            // y - 1, a right move kept y, and step 0 has no edit.
                            if (step != 0 && x == oldStart) {
                                newStart = y - 1;
                            } else {
                                newStart = y;
                            }
                            for (; x < range.oldEnd && y < range.newEnd && itemCallback.areItemsTheSame(x, y); x++, y++) {
                            }
                            forward[diagonal + center] = x;
                            if (checkBackward) {
                                // Backward diagonals count from the end corner, so forward k is
                                // backward delta - k. Only -(step-1) to step-1 were filled by the
                                // last backward pass.
                                int backwardDiagonal = delta - diagonal;
                                if (backwardDiagonal >= lowestDiagonal + 1 && backwardDiagonal <= step - 1 && backward[backwardDiagonal + center] <= x) {
                                    diffMiddleSnapshot = new DiffMiddleSnapshot();
                                    diffMiddleSnapshot.oldStart = oldStart;
                                    diffMiddleSnapshot.newStart = newStart;
                                    diffMiddleSnapshot.oldEnd = x;
                                    diffMiddleSnapshot.newEnd = y;
                                    // A forward snapshot spans from before this step's edit to the
                                    // end of its matched run.
                                    diffMiddleSnapshot.reverse = false;
                                    break;
                                }
                            }
                            diagonal += 2;
                        }
                        if (diffMiddleSnapshot != null) {
                            break search;
                        }
                        boolean checkForward = (range.oldSize() - range.newSize()) % 2 == 0;
                        int backwardDelta = range.oldSize() - range.newSize();
                        int reverseDiagonal = lowestDiagonal;
                        // backward pass
                        while (true) {
                            if (reverseDiagonal > step) {
                                diffMiddleSnapshot = null;
                                break;
                            }
                            int oldEnd;
                            int x;
                            // Mirror of the forward choice: here further means smaller x, and a
                            // move from k-1 drops one old item.
                            if (reverseDiagonal != lowestDiagonal && (reverseDiagonal == step || backward[reverseDiagonal + 1 + center] >= backward[reverseDiagonal - 1 + center])) {
                                oldEnd = backward[reverseDiagonal - 1 + center];
                                x = oldEnd - 1;
                            } else {
                                oldEnd = backward[reverseDiagonal + 1 + center];
                                x = oldEnd;
                            }
                            int newEnd = range.newEnd - (range.oldEnd - x - reverseDiagonal);
                            int y;
                            // After a vertical backward move, the point before the edit lies one
                            // new item later, so the snapshot ends at newEnd + 1.
                            if (step != 0 && x == oldEnd) {
                                y = newEnd;
                                newEnd++;
                            } else {
                                y = newEnd;
                            }
                            for (; x > range.oldStart && y > range.newStart && itemCallback.areItemsTheSame(x - 1, y - 1); x--, y--) {
                            }
                            backward[reverseDiagonal + center] = x;
                            if (checkForward) {
                                int forwardDiagonal = backwardDelta - reverseDiagonal;
                                // This step's forward pass has already run, so diagonals -step to
                                // step are valid here. The frontiers meet once forward x reaches
                                // backward x.
                                if (forwardDiagonal >= lowestDiagonal && forwardDiagonal <= step && forward[forwardDiagonal + center] >= x) {
                                    diffMiddleSnapshot = new DiffMiddleSnapshot();
                                    diffMiddleSnapshot.oldStart = x;
                                    diffMiddleSnapshot.newStart = y;
                                    diffMiddleSnapshot.oldEnd = oldEnd;
                                    diffMiddleSnapshot.newEnd = newEnd;
                                    diffMiddleSnapshot.reverse = true;
                                    break;
                                }
                            }
                            reverseDiagonal += 2;
                        }
                        if (diffMiddleSnapshot != null) {
                            break search;
                        }
                    }
                }
                // Reached when a side is empty or when no step found an overlap.
                diffMiddleSnapshot = null;
            }
            if (diffMiddleSnapshot != null) {
                if (diffMiddleSnapshot.size() > 0) {
                    int snakeNewEnd = diffMiddleSnapshot.newEnd;
                    int snakeNewStart = diffMiddleSnapshot.newStart;
                    int newLength = snakeNewEnd - snakeNewStart;
                    int snakeOldEnd = diffMiddleSnapshot.oldEnd;
                    int snakeOldStart = diffMiddleSnapshot.oldStart;
                    int oldLength = snakeOldEnd - snakeOldStart;
                    // Unequal lengths mean the snapshot holds one edit besides its run. A reverse
                    // snapshot ends with the edit, so its start stands. A forward one starts with
                    // the edit, which shifts the new start for an insertion and the old start for
                    // a removal. For example, a forward snapshot with old 2..5 and new 3..7 gives
                    // a diagonal at (2, 4).
                    if (newLength != oldLength) {
                        if (diffMiddleSnapshot.reverse) {
                            diagonals.add(new DiffDiagonal(snakeOldStart, snakeNewStart, diffMiddleSnapshot.size()));
                        } else if (newLength > oldLength) {
                            diagonals.add(new DiffDiagonal(snakeOldStart, snakeNewStart + 1, diffMiddleSnapshot.size()));
                        } else {
                            diagonals.add(new DiffDiagonal(snakeOldStart + 1, snakeNewStart, diffMiddleSnapshot.size()));
                        }
                    } else {
                        diagonals.add(new DiffDiagonal(snakeOldStart, snakeNewStart, oldLength));
                    }
                }
                DiffRange leftRange = rangePool.isEmpty() ? new DiffRange() : (DiffRange) rangePool.remove(rangePool.size() - 1);
                leftRange.oldStart = range.oldStart;
                leftRange.newStart = range.newStart;
                leftRange.oldEnd = diffMiddleSnapshot.oldStart;
                leftRange.newEnd = diffMiddleSnapshot.newStart;
                stack.add(leftRange);
                // The popped range becomes the part after the snapshot, with its ends kept and its
                // starts moved. It is pushed last, so it is searched next.
                range.oldEnd = range.oldEnd;
                range.newEnd = range.newEnd;
                range.oldStart = diffMiddleSnapshot.oldEnd;
                range.newStart = diffMiddleSnapshot.newEnd;
                stack.add(range);
            } else {
                rangePool.add(range);
            }
        }
        // Ranges finish in stack order, so the diagonals are put into the comparator's order
        // before alignment.
        Collections.sort(diagonals, SnakeComparator.INSTANCE);
        DiffAlignment diffAlignment = new DiffAlignment(itemCallback, diagonals, forward, backward);
        this.host.executor.execute(new TaskRunnable(this, diffAlignment, 3, false));
    }
}
