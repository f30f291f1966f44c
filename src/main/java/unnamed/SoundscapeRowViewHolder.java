package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ixraria.R;

/**
 * A soundscape row.
 */
public final class SoundscapeRowViewHolder extends Pr0 {
    public final MediaItemAdapter adapter;
    public final SoundscapeItemBinding binding;
    /** Shown while the image loads. */
    public final LazyValue placeholder;

    public SoundscapeRowViewHolder(MediaItemAdapter adapter, SoundscapeItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        placeholder = new LazyValue(() -> new ColorDrawable(ContextCompat.getColor(binding.root.getContext(), R.color.colorPlaceholder)));
        // A tap opens the item, a tap on its star stars or unstars it.
        binding.root.setOnClickListener(view -> {
            SoundscapeRowItem item = current();
            if (item != null) {
                adapter.narrationFactory.invoke(item.soundscape);
            }
        });
        binding.favorite.setOnClickListener(view -> {
            SoundscapeRowItem item = current();
            if (item != null) {
                adapter.soundscapeFactory.invoke(item.soundscape);
            }
        });
    }

    private SoundscapeRowItem current() {
        int position = getBindingAdapterPosition();
        return position < 0 ? null : (SoundscapeRowItem) adapter.k(position);
    }
}
