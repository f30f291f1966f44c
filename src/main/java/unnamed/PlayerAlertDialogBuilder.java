package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The player screen's alert dialogs, in the given theme.
 */
public final class PlayerAlertDialogBuilder extends AlertDialog.Builder {
    public PlayerAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
