package unnamed;

/**
 * The component of one activity or fragment, built from the app component by ComponentManager.
 * A screen reads its dependencies from app (AppComponent's providers). A screen whose first-commit
 * code casts its component to an injector interface (SomethingInjector) gets that interface added
 * to this class's implements list (the interfaces are empty markers).
 */
public final class ScreenComponent implements SoundScapeDetailFragmentInjector, TechniqueDetailFragmentInjector,
        NarrationDetailInjector {
    public final AppComponent app;
    public final Object owner;

    public ScreenComponent(AppComponent app, Object owner) {
        this.app = app;
        this.owner = owner;
    }
}
