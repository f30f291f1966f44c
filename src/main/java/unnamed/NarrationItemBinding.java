/*
 * Holds a narration row's seven views as final fields, each set once by the constructor.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ixraria.custom.roundedimageview.RoundedImageView;

/**
 * View binding of a narration row (item_narration).
 */
public final class NarrationItemBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView favorite;
    public final RoundedImageView image;
    public final AppCompatTextView duration;
    public final AppCompatTextView name;
    public final AppCompatTextView tag;
    public final View tagBackground;

    /**
     * Parameters carry layout-style names but are stored under shorter field names in the same
     * order; ivFavorite becomes favorite, rivNarration becomes image, and so on, down to vTagBg as
     * tagBackground.
     */
    public NarrationItemBinding(ConstraintLayout root, AppCompatImageView ivFavorite, RoundedImageView rivNarration, AppCompatTextView tvNarrationDuration, AppCompatTextView tvNarrationName, AppCompatTextView tvStoryTag, View vTagBg) {
        this.root = root;
        this.favorite = ivFavorite;
        this.image = rivNarration;
        this.duration = tvNarrationDuration;
        this.name = tvNarrationName;
        this.tag = tvStoryTag;
        this.tagBackground = vTagBg;
    }
}
