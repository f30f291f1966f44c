package unnamed;

/**
 * A menu while a cascading popup shows it.
 */
public final class ShownMenu {
    public final MenuModel menu;

    public ShownMenu(MenuModel menu) {
        this.menu = menu;
    }
}
