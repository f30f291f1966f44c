package unnamed;

import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

/**
 * Makes a dialog's window focusable again once it is shown: it was created not focusable so that
 * showing it keeps the screen's hidden system bars (kind 0: bottom sheet, 1: custom dialog).
 */
public final class WindowShowListener implements DialogInterface.OnShowListener {
    public final Window window;
    public final int kind;

    public WindowShowListener(Window window, int kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
