package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The screens' view-model factory (Hilt's view-model factory, written by hand): a view model that
 * the app component knows (AppComponent.viewModels) is built by the component, with a
 * SavedStateHandle holding the screen's default arguments; any other goes to the delegate
 * (androidx's default factory).
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    public final AppComponent component;
    public final ViewModelProvider.Factory delegate;
    public final Bundle defaultArgs;

    public ViewModelFactory(AppComponent component, ViewModelProvider.Factory delegate) {
        this(component, delegate, null);
    }

    public ViewModelFactory(AppComponent component, ViewModelProvider.Factory delegate, Bundle defaultArgs) {
        this.component = component;
        this.delegate = delegate;
        this.defaultArgs = defaultArgs;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        Function1<SavedStateHandle, Object> creator = component != null ? component.viewModels.get(modelClass) : null;
        if (creator != null) {
            Map<String, Object> state = new HashMap<>();
            if (defaultArgs != null) {
                for (String key : defaultArgs.keySet()) {
                    state.put(key, defaultArgs.get(key));
                }
            }
            return (T) creator.invoke(new SavedStateHandle(state));
        }
        return delegate.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return create(modelClass, CreationExtras.Empty.INSTANCE);
    }
}
