package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder type of n10 adapters (androidx's RecyclerView.ViewHolder).
 */
public abstract class Pr0 extends RecyclerView.ViewHolder {
    public Pr0(View itemView) {
        super(itemView);
    }
}
