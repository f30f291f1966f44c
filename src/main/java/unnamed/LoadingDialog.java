package unnamed;

import android.content.Context;

/**
 * A dialog showing only the given layout; it can't be cancelled by the user.
 */
public final class LoadingDialog extends BaseDialog {
    public LoadingDialog(Context context, int style, int layoutRes) {
        super(context, style);
        setContentView(layoutRes);
        setCancelable(false);
    }

    public void display() {
        show();
    }
}
