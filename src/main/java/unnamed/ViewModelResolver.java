package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Finds or makes a screen's view model (androidx's ViewModelProvider over the screen's store,
 * factory and creation extras).
 */
public final class ViewModelResolver {
    public final ViewModelProvider provider;

    public ViewModelResolver(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    /** The view model of this class kept in the store under key. */
    public ViewModel get(KotlinClassRef classRef, String key) {
        return provider.get(key, classRef.javaClass);
    }
}
