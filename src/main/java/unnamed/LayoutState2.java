/*
 * Tracks the cursor used while filling a RecyclerView: nextView hands out the view for
 * currentPosition and moves the cursor on. With scrapList set, views come only from that list and
 * the cursor jumps to the next usable scrap position; otherwise the Recycler supplies each view
 * and the cursor steps by itemDirection.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class LayoutState2 {
    public int available;
    public int currentPosition;
    public int extraFill;
    public boolean infinite;
    public int itemDirection;
    public int layoutDirection;
    public int offset;
    public boolean recycle;
    public int scrollingOffset;
    public int stale;
    /**
     * When non-null, nextView never asks the Recycler and returns null once no scrap view matches.
     */
    public List scrapList;
    public int preLayout;

    /**
     * Moves currentPosition to the nearest scrap view ahead in itemDirection, ignoring ui and
     * views whose item is removed; -1 if none. Example: position 5, direction -1, scraps at 3 and 7
     * gives 3.
     */
    public final void updateCurrentPosition(View ui) {
        int size = this.scrapList.size();
        View closest = null;
        int maxDiff = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            View other = ((RecyclerView.ViewHolder) this.scrapList.get(i)).itemView;
            RecyclerView.LayoutParams mr0 = (RecyclerView.LayoutParams) other.getLayoutParams();
            // Skips the view just handed out so it cannot be picked as its own successor.
            if (other != ui && !mr0.isItemRemoved()) {
                int diff = (mr0.getViewLayoutPosition() - this.currentPosition) * this.itemDirection;
                if (diff >= 0 && diff < maxDiff) {
                    closest = other;
                    maxDiff = diff;
                    // A distance of 0 cannot be beaten, so the search ends early.
                    if (maxDiff == 0) {
                        break;
                    }
                }
            }
        }
        if (closest == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((RecyclerView.LayoutParams) closest.getLayoutParams()).getViewLayoutPosition();
        }
    }

    public final View nextView(RecyclerView.Recycler start) {
        List scrapList = this.scrapList;
        if (scrapList != null) {
            int size = scrapList.size();
            for (int i = 0; i < size; i++) {
                View otherUi = ((RecyclerView.ViewHolder) this.scrapList.get(i)).itemView;
                RecyclerView.LayoutParams mr0 = (RecyclerView.LayoutParams) otherUi.getLayoutParams();
                if (!mr0.isItemRemoved() && this.currentPosition == mr0.getViewLayoutPosition()) {
                    updateCurrentPosition(otherUi);
                    return otherUi;
                }
            }
            return null;
        }
        // Example: currentPosition 4 with itemDirection -1 returns the view for 4 and leaves the
        // cursor at 3.
        View view = start.getViewForPosition(this.currentPosition);
        this.currentPosition += this.itemDirection;
        return view;
    }
}
