package unnamed;

import android.content.DialogInterface;

/**
 * A custom dialog's button callback.
 */
public interface DialogButtonListener extends DialogInterface.OnClickListener {
}
