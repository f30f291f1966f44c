package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A popup showing a menu with its open submenus beside it. shownMenus holds ShownMenu entries in
 * the order they opened; hover work is posted on hoverHandler with the menu as token.
 */
public class CascadingPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final ArrayList shownMenus = new ArrayList();
}
