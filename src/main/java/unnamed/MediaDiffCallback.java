package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Compares the rows of the narration list (kind 2) and of the soundscape list (kind 4): rows of
 * one class showing the same label or the same narration or soundscape are the same row, and
 * their contents are the same when the rows are equal (a change of star redraws the row).
 */
public final class MediaDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public MediaDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.getClass() == newItem.getClass() && ObjectUtils.areEqual(key(oldItem), key(newItem));
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    private static Object key(Object item) {
        if (item instanceof SoundscapeButtonItem) {
            return ((SoundscapeButtonItem) item).label;
        }
        if (item instanceof NarrationCardItem) {
            return ((NarrationCardItem) item).story.id;
        }
        if (item instanceof NarrationRowItem) {
            return ((NarrationRowItem) item).story.id;
        }
        if (item instanceof SoundscapeCardItem) {
            return ((SoundscapeCardItem) item).soundscape.id;
        }
        if (item instanceof SoundscapeRowItem) {
            return ((SoundscapeRowItem) item).soundscape.id;
        }
        return item;
    }
}
