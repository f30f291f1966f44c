package unnamed;

import android.app.Application;

/**
 * Keeps the application for the code that needs a context before any is handed to it.
 */
public final class AppInitializer {
    public static Application application;

    private AppInitializer() {
    }

    public static void init(Application app) {
        application = app;
    }
}
