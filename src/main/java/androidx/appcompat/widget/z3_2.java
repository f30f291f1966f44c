package androidx.appcompat.widget;

import android.app.Activity;
import android.content.DialogInterface;

import app.ixraria.R;

import unnamed.CustomDialogBuilder;
import unnamed.CustomDialogFragment;

/**
 * The restore-purchase dialog of the purchase screens: building it shows the dialog, whose
 * restore button calls the listener.
 */
public final class z3_2 {
    public final CustomDialogFragment dialog;

    public z3_2(Activity activity, DialogInterface.OnClickListener listener) {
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
