package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * A custom dialog's button (kind 0: negative, 1: positive): closes the dialog, then calls the
 * builder's listener for that button, if any.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final CustomDialogFragment fragment;
    public final int kind;

    public DialogClickListener(CustomDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CustomDialogBuilder builder = fragment.builder;
        DialogInterface dialog = fragment.getDialog();
        fragment.dismissAllowingStateLoss();
        if (kind == 0) {
            if (builder.negativeListener != null) {
                builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        } else if (builder.positiveListener != null) {
            builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
