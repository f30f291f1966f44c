package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The splash screen's dialog button (kind 4: low storage): the app cannot go on, so the screen
 * closes.
 */
public final class SplashDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public SplashDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
