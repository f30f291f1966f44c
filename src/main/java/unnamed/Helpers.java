/*
 * Gives fragments a ViewModelFactory by handing the fragment and its delegate factory to
 * CoreUtils.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The fragments' view-model factory (see CoreUtils).
 */
public final class Helpers {
    /**
     * The private constructor leaves only the static method for callers to use.
     */
    private Helpers() {
    }

    public static ViewModelFactory fragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return CoreUtils.getFragmentFactory(fragment, delegate);
    }
}
