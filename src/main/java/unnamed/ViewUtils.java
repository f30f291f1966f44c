package unnamed;

import android.view.View;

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
}
