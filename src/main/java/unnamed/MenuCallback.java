package unnamed;

/**
 * Told when a menu closes and when a submenu opens (a menu presenter's callback).
 */
public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean closeAll);

    boolean onOpenSubMenu(MenuModel menu);
}
