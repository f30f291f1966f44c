package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The activity base of the screens that build their component themselves (see ComponentManager):
 * AppCompatActivity's members under the names those screens use.
 */
public class HostActivity extends BaseActivity {

    public final void addContextListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public final void addContextAvailableListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    /** Overridden by the screens (to wrap it with ComponentUtils.wrapFactory). */
    public ViewModelFactory defaultViewModelFactory() {
        return new ViewModelFactory(null, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return defaultViewModelFactory();
    }

    public CreationExtras defaultCreationExtras() {
        return getDefaultViewModelCreationExtras();
    }

    public CreationExtras viewModelCreationExtras() {
        return getDefaultViewModelCreationExtras();
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }
}
