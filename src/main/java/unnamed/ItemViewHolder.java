package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose clicks are forwarded with its position.
 */
public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
    protected ItemViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's adapter position, or -1 when it has none. */
    public final int adapterPosition() {
        return getBindingAdapterPosition();
    }
}
