package unnamed;

import android.view.View;

/**
 * A purpose tile of the narration detail (item_purpose); its binding's views are the gradient
 * background, the icon and the title.
 */
public final class PurposeViewHolder extends RecyclerHolder {
    public final FontTable binding;

    public PurposeViewHolder(FontTable binding) {
        super((View) binding.root);
        this.binding = binding;
    }
}
