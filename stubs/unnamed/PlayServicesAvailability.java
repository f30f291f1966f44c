/*
 * Stand-in for Play Services' availability check (not served): services count as available, so
 * the error dialog is never needed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class PlayServicesAvailability {
    public static final PlayServicesAvailability instance = new PlayServicesAvailability();

    /** 0 means available. */
    public int checkAvailability(android.content.Context context, int minVersion) {
        return 0;
    }

    /** Would show the services' error dialog; there is none here. */
    public boolean showErrorDialog(Activity activity, int status, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        return false;
    }
}
