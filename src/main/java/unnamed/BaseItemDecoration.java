package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item decoration whose offsets depend only on the item view and its list.
 */
public abstract class BaseItemDecoration extends RecyclerView.ItemDecoration {

    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent);

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        getItemOffsets(outRect, view, parent);
    }
}
