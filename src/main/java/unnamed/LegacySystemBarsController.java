package unnamed;

import android.view.Window;

/**
 * The system bars controller of API 26 to 29 (window flags).
 */
public final class LegacySystemBarsController extends SystemBarsController {
    public LegacySystemBarsController(Window window, InsetsViewHolder viewHolder) {
        super(window, viewHolder);
    }
}
