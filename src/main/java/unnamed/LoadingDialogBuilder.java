package unnamed;

import android.app.Activity;

public final class LoadingDialogBuilder {
    public final Activity activity;
    public int layoutRes;
    public int style;

    public LoadingDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Null when no layout was set or the activity is finishing. */
    public LoadingDialog build() {
        if (layoutRes == 0 || activity.isFinishing()) {
            return null;
        }
        return new LoadingDialog(activity, style, layoutRes);
    }
}
