/*
 * Holds the app's dependency graph. Fourteen ServiceProvider cases and an AudioSessionController
 * provider are each wrapped by singleton, so each is built on its first get and then reused. A map
 * from view model class to builder creates each view model from a SavedStateHandle. Builders take
 * shared services from those providers but construct repositories, stores and players anew on
 * every call. No service is built in the constructor.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The app's singleton component (see ComponentManager for the pattern). Each provider is a
 * ServiceProvider switch case, kept as a singleton.
 */
public final class AppComponent {
    /** The application context, as the providers read it. */
    public static final class ContextModule {
        /**
         * The application context from the constructor. Providers and builders read it only when
         * they run.
         */
        public final Context context;

        public ContextModule(Context context) {
            this.context = context;
        }
    }

    public final ContextModule contextModule;
    public final AppModule appModule = new AppModule();

    /**
     * The number given to ServiceProvider picks which service its get builds, so changing a number
     * binds the field to a different service.
     */
    public final InstanceSource eventTrackerProvider = singleton(new ServiceProvider(this, 0));
    public final InstanceSource subscriptionRepositoryProvider = singleton(new ServiceProvider(this, 1));
    public final InstanceSource backendClientProvider = singleton(new ServiceProvider(this, 2));
    public final InstanceSource jsonProvider = singleton(new ServiceProvider(this, 3));
    public final InstanceSource apiServiceProvider = singleton(new ServiceProvider(this, 4));
    public final InstanceSource apiFactoryProvider = singleton(new ServiceProvider(this, 5));
    public final InstanceSource httpClientProvider = singleton(new ServiceProvider(this, 6));
    public final InstanceSource purchaseManagerProvider = singleton(new ServiceProvider(this, 7));
    public final InstanceSource localRepositoryProvider = singleton(new ServiceProvider(this, 8));
    public final InstanceSource databaseProvider = singleton(new ServiceProvider(this, 9));
    public final InstanceSource networkStateServiceProvider = singleton(new ServiceProvider(this, 10));
    public final InstanceSource preferencesStoreProvider = singleton(new ServiceProvider(this, 11));
    public final InstanceSource entitlementRepositoryProvider = singleton(new ServiceProvider(this, 12));
    public final InstanceSource castConnectionManagerProvider = singleton(new ServiceProvider(this, 13));
    public final InstanceSource playerControllerProvider;

    /**
     * The view models this component builds (ViewModelFactory), one line each:
     * viewModels.put(X.class, handle -> new X(...dependencies from the providers...)).
     */
    public final Map<Class<?>, Function1<SavedStateHandle, Object>> viewModels = new HashMap<>();

    public AppComponent(Context applicationContext) {
        this.contextModule = new ContextModule(applicationContext);
        // Assigned after contextModule is set. Its lambda reads the context only on the first get.
        this.playerControllerProvider = singleton(() -> new AudioSessionController(contextModule.context));
        // PlaybackController and PlayerViewModel both take playerControllerProvider, so they share
        // one AudioSessionController instance.
        viewModels.put(PlaybackController.class, handle -> new PlaybackController((AudioSessionController) playerControllerProvider.get(),
                (EventTracker) eventTrackerProvider.get(), new VideoTitleStore(contextModule.context)));
        viewModels.put(TrialViewModel.class, handle -> new TrialViewModel(contextModule.context,
                (SubscriptionRepository) subscriptionRepositoryProvider.get()));
        viewModels.put(t1.BillingViewModel.class, handle -> new t1.BillingViewModel((PurchaseManager) purchaseManagerProvider.get(),
                (EntitlementRepository) entitlementRepositoryProvider.get()));
        // Two SoundRepository objects are constructed per call, so the first and third arguments
        // are distinct instances.
        viewModels.put(SoundscapeListViewModel.class, handle -> new SoundscapeListViewModel(new SoundRepository(this), contextModule.context,
                new SoundRepository(this), (EventTracker) eventTrackerProvider.get()));
        // Only this builder and NarrationDetailViewModel's pass handle on; every other builder
        // ignores it.
        viewModels.put(SoundScapeDetailViewModel.class, handle -> new SoundScapeDetailViewModel(handle, new SoundRepository(this), contextModule.context));
        viewModels.put(MusicBrowseViewModel.class, handle -> new MusicBrowseViewModel(new NarrationRepository(this), new ResourceProvider(contextModule.context),
                new NarrationRepository(this), (EventTracker) eventTrackerProvider.get()));
        viewModels.put(NarrationDetailViewModel.class, handle -> new NarrationDetailViewModel(contextModule.context, new NarrationRepository(this),
                (LocalRepository) localRepositoryProvider.get(), (EventTracker) eventTrackerProvider.get(), handle));
        viewModels.put(PresetSelectionViewModel.class, handle -> new PresetSelectionViewModel(new SoundRepository(this), new NarrationRepository(this),
                (EventTracker) eventTrackerProvider.get()));
        // Each PlayerViewModel gets a new ExoPlayer built on the context, and the two
        // SettingsStore objects here are separate instances.
        viewModels.put(PlayerViewModel.class, handle -> new PlayerViewModel((AudioSessionController) playerControllerProvider.get(),
                new MediaPlayerImpl(new androidx.media3.exoplayer.ExoPlayer.Builder(contextModule.context).build()), new SettingsStore(),
                new PlaybackSettings(new SettingsStore()), new DispatcherProvider(), new VideoCache(contextModule.context)));
        // The application context is fetched and cast to Application on every call, once for
        // FilePaths and once for the view model.
        viewModels.put(StoryLoaderViewModel.class, handle -> new StoryLoaderViewModel(new ContentRepository((ApiService) apiServiceProvider.get()),
                new FilePaths((android.app.Application) contextModule.context.getApplicationContext()), (LocalRepository) localRepositoryProvider.get(),
                (EventTracker) eventTrackerProvider.get(), new DispatcherProvider(), (JsonFormat) jsonProvider.get(),
                (android.app.Application) contextModule.context.getApplicationContext()));
        viewModels.put(BreathingViewModel.class, handle -> new BreathingViewModel(new ContextProvider(contextModule.context, 0),
                (LocalRepository) localRepositoryProvider.get(), (EventTracker) eventTrackerProvider.get()));
        // The DAO comes from the database singleton, so every favourites view model works on the
        // same database.
        viewModels.put(FavouriteViewModel.class, handle -> new FavouriteViewModel(((app.ixraria.roomdb.IxrariaDatabase) databaseProvider.get()).ixrariaDao()));
    }

    /** Caches the first value (null included) that the provider gives. */
    public static InstanceSource singleton(InstanceSource provider) {
        return new InstanceSource() {
            private final Object unset = new Object();
            // The volatile field makes a value written under the lock visible to later gets that
            // read it without locking.
            private volatile Object instance = unset;

            @Override
            public Object get() {
                Object result = instance;
                // A private sentinel marks the unset state, so a null result counts as set. Each
                // get after the first returns without taking the lock.
                if (result == unset) {
                    synchronized (this) {
                        // A second read inside the lock, because another thread may have stored a
                        // value while this one waited. provider.get therefore runs at most once,
                        // unless it throws: then instance stays unset and the next get tries
                        // again.
                        result = instance;
                        if (result == unset) {
                            result = provider.get();
                            instance = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
