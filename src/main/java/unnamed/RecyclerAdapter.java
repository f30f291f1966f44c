package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain RecyclerView adapter whose rows are RecyclerHolders.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolder> {
}
