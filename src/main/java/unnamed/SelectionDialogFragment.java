package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog offering a choice; it closes once the choice is made.
 */
public class SelectionDialogFragment extends DialogFragment {
    /** The choices shown, and what is told the chosen index. */
    public String[] names;
    public Invokable onChosen;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setItems(names, (dialog, which) -> onChosen.invoke(which)).create();
    }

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
