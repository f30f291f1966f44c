package unnamed;

import android.view.View;

/**
 * The view holder type of BaseListAdapter adapters.
 */
public abstract class RecyclerViewHolder extends ItemViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
