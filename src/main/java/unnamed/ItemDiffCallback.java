package unnamed;

import android.content.SharedPreferences;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The list adapters' item comparison, chosen by type (3: presets; 0 and the others: by equality).
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int type;
    private String lastSelected;

    public ItemDiffCallback(int type) {
        this.type = type;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        if (type == 3) {
            return ObjectUtils.areEqual(((Preset) oldItem).presetId, ((Preset) newItem).presetId);
        }
        return oldItem.equals(newItem);
    }

    /**
     * A preset row also counts as changed when it is not the stored selection, or when it has
     * just become the stored selection, so selection changes refresh it.
     */
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        if (type == 3) {
            if (!oldItem.equals(newItem)) {
                return false;
            }
            SharedPreferences preferences = PrefsHolder.prefs;
            String stored = preferences.getString("selected_preset", "skip");
            String selected = stored != null ? stored : "skip";
            if (!ObjectUtils.areEqual(((Preset) newItem).presetId, selected)) {
                return false;
            }
            boolean unchanged = ObjectUtils.areEqual(selected, lastSelected);
            lastSelected = selected;
            return unchanged;
        }
        return oldItem.equals(newItem);
    }
}
