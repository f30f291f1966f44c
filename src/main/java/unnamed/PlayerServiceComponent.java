package unnamed;

/**
 * The service-scoped component: it hands PlayerService the app component's providers.
 */
public final class PlayerServiceComponent implements PlayerServiceInjector {
    public final AppComponent appGraph;

    public PlayerServiceComponent(AppComponent appGraph) {
        this.appGraph = appGraph;
    }
}
