package unnamed;

/**
 * A menu as its presenters and listeners see it.
 */
public class MenuModel {
    /**
     * The menu at the top of this one's chain; a top-level menu is its own root.
     */
    public MenuModel getRootMenu() {
        return this;
    }

    /**
     * Closes the menu. Nothing is shown by this model itself, so there is nothing to take down.
     */
    public void close(boolean allMenusAreClosing) {
    }
}
