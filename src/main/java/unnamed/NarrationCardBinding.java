/*
 * Holds typed references to the views of one inflated media card. inflate builds the layout
 * without attaching it to the parent and passes it to bind, which looks up each child view by id
 * and casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ixraria.R;
import app.ixraria.custom.roundedimageview.RoundedImageView;

/**
 * View binding of the now-playing card of the narration and soundscape lists (item_media_card).
 */
public final class NarrationCardBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView favorite;
    public final RoundedImageView image;
    public final AppCompatTextView duration;
    public final AppCompatTextView name;
    public final AppCompatTextView tag;

    public NarrationCardBinding(ConstraintLayout root, AppCompatImageView favorite, RoundedImageView image, AppCompatTextView duration, AppCompatTextView name, AppCompatTextView tag) {
        this.root = root;
        this.favorite = favorite;
        this.image = image;
        this.duration = duration;
        this.name = name;
        this.tag = tag;
    }

    public static NarrationCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The false argument keeps the view out of parent, so the caller adds it, while parent
        // still supplies the layout params.
        return bind(inflater.inflate(R.layout.item_media_card, parent, false));
    }

    public static NarrationCardBinding bind(View view) {
        // The root view must be a ConstraintLayout; when an id is missing, findViewById returns
        // null and that null is stored rather than failing here.
        return new NarrationCardBinding((ConstraintLayout) view, (AppCompatImageView) view.findViewById(R.id.iv_card_favorite), (RoundedImageView) view.findViewById(R.id.riv_card_image), (AppCompatTextView) view.findViewById(R.id.tv_card_duration), (AppCompatTextView) view.findViewById(R.id.tv_card_name), (AppCompatTextView) view.findViewById(R.id.tv_card_tag));
    }
}
