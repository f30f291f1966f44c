package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import app.ixraria.R;

/**
 * The restore-purchase dialog of the purchase screens: building it shows the dialog, whose
 * restore button calls the listener.
 */
public final class RestorePurchaseDialog {
    public final CustomDialogFragment dialog;

    public RestorePurchaseDialog(Activity activity, DialogInterface.OnClickListener listener) {
        CustomDialogBuilder builder = new CustomDialogBuilder(activity);
        builder.title = activity.getString(R.string.restore_purchase_title);
        builder.message = activity.getString(R.string.restore_purchase_message);
        builder.positiveText = activity.getString(R.string.restore_purchase_button);
        builder.positiveListener = listener;
        builder.negativeText = activity.getString(R.string.text_cancel);
        dialog = builder.create();
        if (dialog != null) {
            dialog.showDialog();
        }
    }
}
