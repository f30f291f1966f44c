package unnamed;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

/**
 * Helpers of the screens' component code.
 */
public final class ComponentUtils {
    private ComponentUtils() {
    }

    /** The screen's view-model factory: the app component's view models, else the delegate. */
    public static ViewModelFactory wrapFactory(Activity activity, ViewModelProvider.Factory delegate) {
        return new ViewModelFactory(ComponentManager.app(activity), delegate,
                activity.getIntent() != null ? activity.getIntent().getExtras() : null);
    }

    /** A trace point left by the build (no effect). */
    public static void trace() {
    }
}
