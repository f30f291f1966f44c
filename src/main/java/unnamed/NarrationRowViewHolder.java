package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ixraria.R;

/**
 * A narration row.
 */
public final class NarrationRowViewHolder extends Pr0 {
    public final MediaItemAdapter adapter;
    public final NarrationItemBinding binding;
    /** Shown while the image loads. */
    public final LazyValue placeholder;

    public NarrationRowViewHolder(MediaItemAdapter adapter, NarrationItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        placeholder = new LazyValue(() -> new ColorDrawable(ContextCompat.getColor(binding.root.getContext(), R.color.colorPlaceholder)));
        // A tap opens the item, a tap on its star stars or unstars it.
        binding.root.setOnClickListener(view -> {
            NarrationRowItem item = current();
            if (item != null) {
                adapter.narrationFactory.invoke(item.story);
            }
        });
        binding.favorite.setOnClickListener(view -> {
            NarrationRowItem item = current();
            if (item != null) {
                adapter.soundscapeFactory.invoke(item.story);
            }
        });
    }

    private NarrationRowItem current() {
        int position = getBindingAdapterPosition();
        return position < 0 ? null : (NarrationRowItem) adapter.k(position);
    }
}
