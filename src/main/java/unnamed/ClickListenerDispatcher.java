package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Click listener of a list row; kind 6 is a technique tile of the narration detail, which opens
 * the technique's detail screen over the current one.
 */
public final class ClickListenerDispatcher implements View.OnClickListener {
    public final Object adapter;
    public final int kind;
    public final Object holder;

    public ClickListenerDispatcher(Object adapter, int kind, Object holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NarrationItemAdapter items = (NarrationItemAdapter) adapter;
        int position = ((MeditationViewHolder) holder).getBindingAdapterPosition();
        if (position < 0) {
            return;
        }
        TechniqueDetailFragment fragment = new TechniqueDetailFragment();
        fragment.detailState = MeditationViewHolder.resolveMeditation((String) items.items.get(position));
        Activity activity = ComponentManager.findActivity(view.getContext());
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
