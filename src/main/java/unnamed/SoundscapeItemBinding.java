/*
 * Holds the views of one soundscape row. The constructor takes them under their layout names and
 * stores them under shorter field names.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ixraria.custom.roundedimageview.RoundedImageView;

/**
 * View binding of a soundscape row (item_sounds_scape).
 */
public final class SoundscapeItemBinding {
    public final ConstraintLayout root;
    /**
     * SoundscapeRowViewHolder makes a tap here star or unstar the row's soundscape through the
     * adapter's soundscapeFactory.
     */
    public final AppCompatImageView favorite;
    public final RoundedImageView image;
    public final AppCompatTextView name;
    public final AppCompatTextView tag;
    public final View tagBackground;

    public SoundscapeItemBinding(ConstraintLayout root, AppCompatImageView ivFavorite, RoundedImageView rivSoundsScape, AppCompatTextView tvSoundsScapeName, AppCompatTextView tvSoundscapeTag, View vTagBg) {
        this.root = root;
        this.favorite = ivFavorite;
        this.image = rivSoundsScape;
        this.name = tvSoundsScapeName;
        this.tag = tvSoundscapeTag;
        this.tagBackground = vTagBg;
    }
}
