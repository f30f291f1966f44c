package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A bottom sheet dialog as its insets listener (TypedHolder kind 11) sees it: the sheet's
 * container, its behaviour, and the callback that keeps the sheet clear of the insets.
 */
public class SheetDialog extends Dialog {
    public View sheetContainer;
    public SheetBehavior behavior = new SheetBehavior();
    public InsetsCallback insetsCallback;

    public SheetDialog(Context context) {
        super(context);
    }
}
