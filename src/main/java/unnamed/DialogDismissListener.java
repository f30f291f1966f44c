package unnamed;

import android.view.View;

/**
 * Closes a dialog when its button is clicked (kind 2: the trial screen's cancel buttons).
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final CustomDialogFragment dialog;
    public final int kind;

    public DialogDismissListener(CustomDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
