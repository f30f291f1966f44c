/*
 * Forwards a dialog cancel to the owning BaseDialogFragment, passing the fragment's current dialog
 * rather than the DialogInterface it received.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final BaseDialogFragment fragment;

    public DialogCancelListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        BaseDialogFragment fragment = this.fragment;
        Dialog dialog = fragment.getDialog();
        // When the fragment has no dialog, the cancel is dropped and fragment.onCancel is not
        // called.
        if (dialog != null) {
            fragment.onCancel(dialog);
        }
    }
}
