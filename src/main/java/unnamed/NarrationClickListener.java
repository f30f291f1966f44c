/*
 * One listener type serves three narration list buttons, told apart by the kind fixed when it is
 * built. The activity's binding is read on each click rather than stored, so it supplies whichever
 * search box views the activity holds at that moment. Kind 2 builds a popup menu whose item clicks
 * come back to this same object, so onMenuItemClick is reached only through that menu.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.ixraria.R;
import app.ixraria.activity.NarrationListActivity;

/**
 * The narration list's buttons: kind 0 closes the search box, kind 1 the screen, kind 2 opens the
 * menu (search, starred narrations).
 */
public final class NarrationClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final NarrationListActivity activity;
    public final int kind;

    public NarrationClickListener(NarrationListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ActivityNarrationListBinding binding = activity.binding;
        if (kind == 0) {
            SearchBox.close(binding.llNarrationSearchBox, binding.edNarrationSearch);
        } else if (kind == 1) {
            activity.onBackPressed();
        } else {
            PopupMenu menu = new PopupMenu(activity, view);
            // The order arguments, 0 then 1, put search above starred in the menu.
            menu.getMenu().add(0, R.id.menu_search, 0, R.string.search);
            menu.getMenu().add(0, R.id.menu_starred, 1, R.string.show_starred);
            menu.setOnMenuItemClickListener(this);
            menu.show();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ActivityNarrationListBinding binding = activity.binding;
        if (item.getItemId() == R.id.menu_search) {
            SearchBox.open(binding.llNarrationSearchBox, binding.edNarrationSearch);
        } else {
            ListStates.selectTag((MusicBrowseViewModel) activity.getLazyState().getValue(), NarrationFilter.STARRED);
        }
        // Returning true tells PopupMenu the click has been handled.
        return true;
    }
}
