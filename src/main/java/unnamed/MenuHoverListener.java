package unnamed;

/**
 * Told when the pointer enters or leaves an item of a shown menu.
 */
public interface MenuHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuEntry entry);

    void onItemHoverExit(MenuModel menu, MenuEntry entry);
}
