package unnamed;

/**
 * A submenu: the menu it opens from, and the item that opens it.
 */
public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final Object menuItem;

    public SubMenuModel(MenuModel parentMenu, Object menuItem) {
        this.parentMenu = parentMenu;
        this.menuItem = menuItem;
    }

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
