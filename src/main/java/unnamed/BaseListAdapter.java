package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * A list adapter whose rows are RecyclerViewHolders (androidx's ListAdapter).
 */
public abstract class BaseListAdapter extends ListAdapter<Object, RecyclerViewHolder> {
    public BaseListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }
}
