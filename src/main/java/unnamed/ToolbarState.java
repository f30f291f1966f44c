package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A toolbar's menu host: b0.u lists the MenuProviderEntry items asked, in order, to handle a
 * selected menu item.
 */
public class ToolbarState {
    public final MenuHost b0 = new MenuHost();

    /** The toolbar's menu providers. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList u = new CopyOnWriteArrayList();
    }
}
