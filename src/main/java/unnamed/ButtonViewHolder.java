/*
 * Wraps an inflated button row and, once at construction, sends its button's clicks to the
 * adapter's onAction callback.
 */
package unnamed;

import android.view.View;

/**
 * The action button row of the narration list.
 */
public final class ButtonViewHolder extends ItemViewHolder {
    public final MediaItemAdapter adapter;
    public final ButtonBinding binding;

    public ButtonViewHolder(MediaItemAdapter adapter, ButtonBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // adapter.onAction is read on each click, not when the listener is set.
        binding.button.setOnClickListener(view -> adapter.onAction.invoke());
    }
}
