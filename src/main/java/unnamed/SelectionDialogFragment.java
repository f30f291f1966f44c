package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog offering a choice; it closes once the choice is made.
 */
public class SelectionDialogFragment extends DialogFragment {
    /**
     * Closes the dialog, allowing the state loss or not.
     */
    public void setState(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
