/*
 * Binds the list's action button row. A click on the button runs the adapter's onAction with no
 * argument and ignores the row's position.
 */
package unnamed;

import android.view.View;

/**
 * The action button row of the soundscape list.
 */
public final class SoundscapeButtonViewHolder extends ItemViewHolder {
    public final MediaItemAdapter adapter;
    public final ButtonBinding binding;

    public SoundscapeButtonViewHolder(MediaItemAdapter adapter, ButtonBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.button.setOnClickListener(view -> adapter.onAction.invoke());
    }
}
