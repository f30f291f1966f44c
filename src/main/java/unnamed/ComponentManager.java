package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/*
 * How dependency injection works here (Hilt's generated code, written by hand; no annotation
 * processing):
 * - The application (Hilt_IxrariaApplication, a GeneratedComponent/ComponentHolder) owns the one
 *   AppComponent. AppComponent holds a provider per dependency (`xxxProvider`, each a
 *   ServiceProvider(component, id) switch case, wrapped in AppComponent.singleton(...) where a
 *   Hilt singleton would be) and `viewModels`, the view models it builds.
 * - An activity or fragment keeps one ComponentManager (double-checked locking on a lock field),
 *   whose generatedComponent()/component() is a ScreenComponent: `app` is the AppComponent.
 *   ComponentManager.app(x) reads the AppComponent from a ScreenComponent, an application, an
 *   activity or a context.
 * - A Hilt_<Screen> base (or the screen's own context listener) injects once, when the context
 *   becomes available (addOnContextAvailableListener / addContextListener, or onAttach for a
 *   fragment):
 *       if (!injected) { injected = true;
 *           AppComponent app = ((ScreenComponent) component()).app;
 *           ((MyActivity) this).analytics = (EventTracker) app.eventTrackerProvider.get(); }
 * - View models: the screen's getDefaultViewModelProviderFactory()/defaultViewModelFactory()
 *   returns ComponentUtils.wrapFactory(this, super...), which builds the classes listed in
 *   AppComponent.viewModels (one line per view model there) and hands others to androidx.
 * - onCreate: after super.onCreate, `if (application is GeneratedComponent)` take
 *   savedStateHolder() and fill its extras when isInvalid(); onDestroy clears them.
 * - Services: ServiceComponentManager builds a PlayerServiceComponent the same way.
 */
public final class ComponentManager implements GeneratedComponent {
    /** The activity or fragment. */
    public final Object owner;
    private final Object lock = new Object();
    private volatile ScreenComponent component;
    private SavedStateHolder savedStateHolder;

    public ComponentManager(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object component() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ScreenComponent(app(ownerContext()), owner);
                }
            }
        }
        return component;
    }

    public SavedStateHolder savedStateHolder() {
        synchronized (lock) {
            if (savedStateHolder == null) {
                savedStateHolder = new SavedStateHolder();
            }
            return savedStateHolder;
        }
    }

    public SavedStateHolder getSavedStateHolder() {
        return savedStateHolder();
    }

    private Context ownerContext() {
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Activity activity = fragment.getActivity();
            if (activity == null) {
                throw new IllegalStateException("Hilt Fragments must be attached before creating the component.");
            }
            return activity;
        }
        return (Context) owner;
    }

    /** The AppComponent behind a ScreenComponent, an AppComponent, or any context of the app. */
    public static AppComponent app(Object source) {
        if (source instanceof AppComponent) {
            return (AppComponent) source;
        }
        if (source instanceof ScreenComponent) {
            return ((ScreenComponent) source).app;
        }
        Context context = (Context) source;
        Application application = context instanceof Application
                ? (Application) context : (Application) context.getApplicationContext();
        if (!(application instanceof ComponentHolder)) {
            throw new IllegalStateException("The application does not own a component: " + application);
        }
        return (AppComponent) ((ComponentHolder) application).generatedComponent();
    }

    /** The activity that a context wraps, or null. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
