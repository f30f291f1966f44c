package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx's ListAdapter under the short member names its subclasses use: c is getItemViewType,
 * g onCreateViewHolder, e onBindViewHolder, d onAttachedToRecyclerView and k getItem.
 */
public abstract class n10 extends ListAdapter<Object, Pr0> {

    public n10(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }

    public int c(int position) {
        return 0;
    }

    public abstract Pr0 g(ViewGroup parent, int viewType);

    public abstract void e(Pr0 holder, int position);

    public void d(RecyclerView recyclerView) {
    }

    public final Object k(int position) {
        return getItem(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final Pr0 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(Pr0 holder, int position) {
        e(holder, position);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        d(recyclerView);
    }
}
