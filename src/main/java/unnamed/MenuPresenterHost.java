package unnamed;

/**
 * Shows a menu, and tells its callback when menus close or submenus open.
 */
public class MenuPresenterHost {
    public MenuModel menu;
    public MenuCallback callback;
}
