package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The fragments' view-model factory: the app component's view models (their saved state holds the
 * fragment's arguments), else the delegate.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static ViewModelFactory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return new ViewModelFactory(ComponentManager.app(fragment.requireContext()), delegate, fragment.getArguments());
    }
}
