/*
 * Holds the preset selection screen's views. All seven arrive through the constructor and stay
 * fixed afterwards; the class does no inflation or lookup itself.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the preset selection screen (hand bound by the activity).
 */
public final class PresetSelectionBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView btnClose;
    public final AppCompatImageView etClear;
    /**
     * The only text input on the screen. PresetClickListener kind 1 clears it by setting its text
     * to an empty string.
     */
    public final EditText etSearch;
    /**
     * The preset list. PresetListListener hides the keyboard when this list starts being dragged,
     * if it is attached here.
     */
    public final RecyclerView rvPresets;
    public final AppCompatTextView title;
    public final AppCompatTextView tvEmpty;

    public PresetSelectionBinding(ConstraintLayout root, AppCompatImageView btnClose, AppCompatImageView etClear, EditText etSearch, RecyclerView rvPresets, AppCompatTextView title, AppCompatTextView tvEmpty) {
        this.root = root;
        this.btnClose = btnClose;
        this.etClear = etClear;
        this.etSearch = etSearch;
        this.rvPresets = rvPresets;
        this.title = title;
        this.tvEmpty = tvEmpty;
    }
}
