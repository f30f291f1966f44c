package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Base of the app's Glide module (Glide's AppGlideModule, with its defaults), also holding the
 * view lookup that the hand-bound screens use.
 */
public class ViewUtils extends AppGlideModule {

    /** Same as ViewLookup.findChildViewById. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewLookup.findChildViewById(rootView, id);
    }

    public static void hideKeyboard(View view) {
        ContextUtils.hideKeyboard(view);
    }

    /** Focuses the view and opens the soft keyboard for it. */
    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** dp to pixels on this screen, e.g. 16 dp at density 2.0 is 32 px. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
