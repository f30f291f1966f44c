package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Base of the player's endless video list: list positions wrap onto the items, and each item
 * keeps the state of its local file.
 */
public abstract class VisualEffectsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final ArrayList<VideoItem> items;

    protected VisualEffectsAdapter(ArrayList<VideoItem> items) {
        this.items = items;
    }

    /** The item index shown at a list position, e.g. position 7 of 5 items is item 2. */
    public int getItemIndex(int position) {
        int size = items.size();
        return size == 0 ? 0 : ((position % size) + size) % size;
    }

    public void setFileState(int index, VideoFileState state) {
        items.get(index).fileState = state;
        notifyDataSetChanged();
    }
}
