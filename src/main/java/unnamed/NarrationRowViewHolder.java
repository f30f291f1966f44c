package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ixraria.R;

/**
 * A narration row.
 */
public final class NarrationRowViewHolder extends ItemViewHolder {
    public final MediaItemAdapter adapter;
    public final NarrationItemBinding binding;
    /** Shown while the image loads. */
    public final LazyValue placeholder;

    public NarrationRowViewHolder(MediaItemAdapter adapter, NarrationItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        placeholder = new LazyValue(() -> new ColorDrawable(ContextCompat.getColor(binding.root.getContext(), R.color.colorPlaceholder)));
        // A tap opens the item, a tap on its star stars or unstars it: ButtonClickListener kind 0
        // hands on the item at the row's position.
        ItemMapper itemAt = position -> ((NarrationRowItem) adapter.getCurrentList().get((Integer) position)).story;
        binding.root.setOnClickListener(new ButtonClickListener(this, (ItemClickListener) (item, position) -> adapter.narrationFactory.invoke(item), itemAt, 0));
        binding.favorite.setOnClickListener(new ButtonClickListener(this, (ItemClickListener) (item, position) -> adapter.soundscapeFactory.invoke(item), itemAt, 0));
    }
}
