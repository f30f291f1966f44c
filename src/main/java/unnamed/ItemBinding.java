/*
 * Holds the views of one inflated tile, fixed at construction: its root layout, a rounded image
 * and a text view.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ixraria.custom.roundedimageview.RoundedImageView;

/**
 * View binding of a technique tile (item_technique); kind is the layout's binding number.
 */
public final class ItemBinding {
    public final ConstraintLayout root;
    public final RoundedImageView primaryView;
    public final AppCompatTextView secondaryView;

    /**
     * The image becomes primaryView and the text view becomes secondaryView, so callers reach the
     * header text under that name.
     */
    public ItemBinding(ConstraintLayout root, RoundedImageView roundedImageView, AppCompatTextView headerView, int kind) {
        this.root = root;
        this.primaryView = roundedImageView;
        this.secondaryView = headerView;
    }
}
