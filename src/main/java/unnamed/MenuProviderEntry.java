package unnamed;

/**
 * A menu provider added to a toolbar.
 */
public final class MenuProviderEntry {
    public final Provider provider;

    public MenuProviderEntry(Provider provider) {
        this.provider = provider;
    }

    /** Handles a selected menu item; returns whether it did. */
    public interface Provider {
        boolean onItemSelected();
    }
}
