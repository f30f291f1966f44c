/*
 * Window-insets listener that wraps the platform insets, hands them to an InsetsListener and
 * returns that listener's result. Below API 30 it also applies the raw insets to the view and
 * remembers the last wrapped value.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
    public WindowInsetsCompat lastInsets;
    public final InsetsListener listener;
    public final View view;

    public InsetsApplier(View view, InsetsListener insetsListener) {
        this.view = view;
        this.listener = insetsListener;
        this.lastInsets = null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat wrap = WindowInsetsCompat.wrap(view, windowInsets);
        int i = Build.VERSION.SDK_INT;
        InsetsListener insetsListener = this.listener;
        if (i < 30) {
            Insets.applyInsets(windowInsets, this.view);
            // Below API 30, a repeat of the last insets skips both updating lastInsets and the
            // extra requestApplyInsets.
            if (wrap.equals(this.lastInsets)) {
                return insetsListener.onApplyInsets(view, wrap).toWindowInsets();
            }
        }
        this.lastInsets = wrap;
        WindowInsetsCompat onApplyInsets2 = insetsListener.onApplyInsets(view, wrap);
        if (i >= 30) {
            return onApplyInsets2.toWindowInsets();
        }
        WeakHashMap weakHashMap = ViewPropertyMap.tags;
        // Below API 30, another insets pass is requested after each new value is stored.
        ViewCompat.requestApplyInsets(view);
        return onApplyInsets2.toWindowInsets();
    }
}
