package unnamed;

/**
 * What the catalog loader tells the splash screen: a first launch (the onboarding comes first; no
 * catalog is loaded), or the catalog is loaded (on to the trial offer or the player).
 */
public final class StoryLoaderState extends SplashState {
    public static final SplashState FIRST_LAUNCH = OnboardingRequired.INSTANCE;
    public static final StoryLoaderState LOADED = new StoryLoaderState();

    private StoryLoaderState() {
    }
}
