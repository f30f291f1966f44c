package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog the player screen keeps so that it can close it later.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }
}
