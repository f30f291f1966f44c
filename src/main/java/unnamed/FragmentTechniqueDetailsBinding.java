/*
 * Holds the technique detail screen's views: a FrameLayout root, a background image, a close
 * button, and the title and description texts.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * View binding of the technique detail screen; kind is the layout's binding number.
 */
public final class FragmentTechniqueDetailsBinding {
    public final FrameLayout root;
    public final AppCompatImageView bg;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView description;
    public final AppCompatTextView title;

    /**
     * Stores the root and the four views as given; the only checks are the parameter types.
     */
    public FragmentTechniqueDetailsBinding(FrameLayout root, AppCompatImageView bg, AppCompatImageView btnClose, AppCompatTextView description, AppCompatTextView title, int kind) {
        this.root = root;
        this.bg = bg;
        this.btnClose = btnClose;
        this.description = description;
        this.title = title;
    }
}
