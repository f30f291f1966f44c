package unnamed;

/**
 * A view model's component, built from the app component.
 */
public final class ScopedComponent {
    public final AppComponent root;

    public ScopedComponent(AppComponent root) {
        this.root = root;
    }
}
