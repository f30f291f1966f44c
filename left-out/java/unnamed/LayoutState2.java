package unnamed;

import android.view.View;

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
    public List scrapList;
    public int preLayout;

    /**
     * Moves currentPosition to the nearest scrap view ahead in itemDirection, ignoring ui and
     * views whose a.i() is true; -1 if none. Example: position 5, direction -1, scraps at 3 and 7
     * gives 3.
     */
    public final void updateCurrentPosition(View ui) {
        int size = this.scrapList.size();
        View closest = null;
        int maxDiff = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            View other = ((bs0) this.scrapList.get(i)).a;
            Mr0 mr0 = (Mr0) other.getLayoutParams();
            if (other != ui && !mr0.a.i()) {
                int diff = (mr0.a.c() - this.currentPosition) * this.itemDirection;
                if (diff >= 0 && diff < maxDiff) {
                    closest = other;
                    maxDiff = diff;
                    // A distance of 0 cannot be beaten, so the scan stops.
                    if (maxDiff == 0) {
                        break;
                    }
                }
            }
        }
        if (closest == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((Mr0) closest.getLayoutParams()).a.c();
        }
    }

    public final View nextView(Sr0 start) {
        List scrapList = this.scrapList;
        // With a scrap list, only scrap views are returned; null when none matches
        // currentPosition.
        if (scrapList != null) {
            int size = scrapList.size();
            for (int i = 0; i < size; i++) {
                View otherUi = ((bs0) this.scrapList.get(i)).a;
                Mr0 mr0 = (Mr0) otherUi.getLayoutParams();
                if (!mr0.a.i() && this.currentPosition == mr0.a.c()) {
                    updateCurrentPosition(otherUi);
                    return otherUi;
                }
            }
            return null;
        }
        bs0 start2 = start.k(this.currentPosition, Long.MAX_VALUE);
        View view = start2.a;
        // Steps by itemDirection, so +1 or -1 walks forward or backward.
        this.currentPosition += this.itemDirection;
        return view;
    }
}
