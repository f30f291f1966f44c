package unnamed;

import android.view.View;

/**
 * The view holder type of n10 adapters (androidx's RecyclerView.ViewHolder).
 */
public abstract class Pr0 extends ItemViewHolder {
    public Pr0(View itemView) {
        super(itemView);
    }
}
