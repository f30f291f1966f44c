package unnamed;

import android.view.MenuItem;

/**
 * A menu's callback: an item was selected, or the menu's display mode changed.
 */
public interface MenuModeCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
