package unnamed;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

/**
 * A screen's view-model factory, built by ComponentUtils.wrapFactory (under the names the trial and
 * player screens use).
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelFactory activityFactory(Activity activity, ViewModelProvider.Factory delegate) {
        return ComponentUtils.wrapFactory(activity, delegate);
    }

    public static ViewModelFactory forActivity(Activity activity, ViewModelProvider.Factory delegate) {
        return ComponentUtils.wrapFactory(activity, delegate);
    }
}
