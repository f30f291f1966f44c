package unnamed;

import android.view.View;

/**
 * The view whose window's system bars a SystemBarsController drives (may be null).
 */
public final class InsetsViewHolder {
    public final View view;

    public InsetsViewHolder(View view) {
        this.view = view;
    }
}
