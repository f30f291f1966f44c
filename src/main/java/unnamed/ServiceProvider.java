/*
 * Each get call switches on id, builds that case's object from the context, the component's other
 * providers and system properties, and returns it; this class caches nothing. The cases wire app
 * services, a backend client, a JSON format, a TLS-configured HTTP client, an API factory with a
 * proxy over ApiService, and a database. Any throwable from a case leaves get unchanged through
 * rethrowUnchecked. An id outside 0 to 13 raises AssertionError, and case 13 can return null.
 */
package unnamed;

import android.content.Context;

import app.ixraria.roomdb.IxrariaDao;
import app.ixraria.roomdb.IxrariaDatabase;

import java.lang.reflect.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Creates the dependency that its index selects, using the component's providers.
 */
public final class ServiceProvider implements InstanceSource {
    /**
     * Chooses the case in get and is fixed at construction.
     */
    public final int id;
    public final AppComponent module;

    public ServiceProvider(AppComponent module, int index) {
        this.module = module;
        this.id = index;
    }

    @Override
    public final Object get() {
        try {
            switch (this.id) {
                case 0:
                    AppComponent module = this.module;
                    Context applicationContext = module.contextModule.context;
                    // The context goes to SnakeComparator.requirePresent before use. The same call
                    // comes before every use of the context, and of the DAO, in the cases below.
                    SnakeComparator.requirePresent(applicationContext);
                    return new EventTracker(applicationContext);
                case 1:
                    AppComponent module2 = this.module;
                    Context applicationContext2 = module2.contextModule.context;
                    SnakeComparator.requirePresent(applicationContext2);
                    // The client and the JSON format come from the component's providers and are
                    // cast to their expected types. A provider returning some other type fails
                    // here with ClassCastException.
                    BackendClient backendClient = (BackendClient) module2.backendClientProvider.get();
                    Object object = module2.jsonProvider.get();
                    return new SubscriptionRepository(applicationContext2, backendClient, (JsonFormat) object);
                case 2:
                    AppModule appModule = this.module.appModule;
                    // Sets the backend options to limit 10 with block ConfigLambda(3). It then
                    // installs the auth, database and realtime plugins in that order before the
                    // builder's fields are read into the client.
                    BackendClientBuilder clientBuilder = new BackendClientBuilder(0);
                    Object defaultOptions = ClientOptions.DEFAULT;
                    ClientOptionsBuilder builder = new ClientOptionsBuilder();
                    builder.block = new ConfigLambda(3);
                    builder.limit = 10;
                    clientBuilder.options = new ClientOptions(builder);
                    BackendClientBuilder.install(clientBuilder, AuthPlugin.INSTANCE);
                    BackendClientBuilder.install(clientBuilder, DatabasePlugin.INSTANCE);
                    BackendClientBuilder.install(clientBuilder, RealtimePlugin.INSTANCE);
                    // Only the text after the last "//" is passed on, which is "backend.example"
                    // for the default URL (the system property app.backend.url can point elsewhere).
                    return new BackendClientImpl(
                            (String) ListHelpers.last(TextHelpers.split(System.getProperty("app.backend.url", "https://backend.example"), new String[]{"//"})),
                            (LinkedHashMap) clientBuilder.plugins,
                            clientBuilder.extras,
                            clientBuilder.flag,
                            DurationHelpers.toMillis(clientBuilder.timeout),
                            (ClientOptions) clientBuilder.options,
                            (ClientExtras) clientBuilder.extraConfig
                    );
                case 3:
                    AppModule appModule3 = this.module.appModule;
                    return Factories.createJson(new ConfigLambda(16));
                case 4:
                    AppComponent module4 = this.module;
                    AppModule appModule4 = module4.appModule;
                    ApiFactory retrofit = (ApiFactory) module4.apiFactoryProvider.get();
                    Class serviceClass = ApiService.class;
                    // Proxies can only implement interfaces, so a class here fails at once with
                    // IllegalArgumentException.
                    if (!serviceClass.isInterface()) {
                        String str = "API declarations must be interfaces.";
                        throw new IllegalArgumentException(str);
                    }
                    // Walks ApiService and all its superinterfaces breadth-first and rejects any
                    // that has type parameters. For example, if ApiService extended a generic
                    // Base, the message would read "Type parameters are unsupported on" Base's
                    // name, followed by "which is an interface of" and ApiService's name.
                    ArrayDeque arrayDeque = new ArrayDeque(1);
                    arrayDeque.add(serviceClass);
                    Class cls;
                    while (!arrayDeque.isEmpty()) {
                        cls = (Class) arrayDeque.removeFirst();
                        if (cls.getTypeParameters().length != 0) {
                            StringBuilder sb3 = new StringBuilder("Type parameters are unsupported on ");
                            sb3.append(cls.getName());
                            if (cls != serviceClass) {
                                sb3.append(" which is an interface of ");
                                sb3.append(serviceClass.getName());
                            }
                            String str2 = sb3.toString();
                            throw new IllegalArgumentException(str2);
                        }
                        // Queues only the direct superinterfaces, so deeper ones are reached level
                        // by level. An interface reached by two paths is checked twice.
                        Collections.addAll(arrayDeque, cls.getInterfaces());
                    }
                    retrofit.getClass();
                    // The proxy sends calls on its ApiService methods to an ApiInvocationHandler
                    // built around the ApiFactory from the provider. The interface checks above
                    // repeat on every get.
                    return (ApiService) Proxy.newProxyInstance(
                        serviceClass.getClassLoader(),
                        new Class[]{serviceClass},
                        new ApiInvocationHandler(retrofit)
                    );
                case 5:
                    AppComponent module5 = this.module;
                    AppModule appModule5 = module5.appModule;
                    Object settings = module5.jsonProvider.get();
                    Object client = module5.httpClientProvider.get();
                    Pattern pattern = ContentType.PATTERN;
                    HttpClient okHttpClient = (HttpClient) client;
                    ContentType mediaType = ContentType.parse("application/json");
                    ArrayList list = new ArrayList();
                    JsonBinding json = new JsonBinding(3, (JsonFormat) settings);
                    UrlBuilder urlBuilder = new UrlBuilder();
                    urlBuilder.parse(null, System.getProperty("app.api.url", "https://api.example"));
                    WebAddress baseUrl = urlBuilder.build();
                    ArrayList list2 = baseUrl.pathSegments;
                    // The last path segment must be empty, meaning the URL ends in '/'. For
                    // example, a path /v1/ gives segments [v1, ""] and passes, while /v1 gives
                    // [v1] and throws IllegalArgumentException.
                    if ("".equals(list2.get(list2.size() - 1))) {
                        list.add(new JsonConverterFactory(mediaType, json));
                        MainExecutor platform = PlatformDefaults.executor;
                        BuiltInFactories defaults = PlatformDefaults.factories;
                        ArrayList arr = new ArrayList();
                        List callAdapter = defaults.callAdapterFactories(platform);
                        arr.addAll(callAdapter);
                        ArrayList arr2 = new ArrayList();
                        List converters = defaults.converterFactories();
                        // Converter order is CoreConverters(0), then the application/json
                        // converter built on the provider's JsonFormat, then the platform
                        // defaults. Call adapters are only the platform's.
                        arr2.add(0, new CoreConverters(0));
                        arr2.addAll(list);
                        arr2.addAll(converters);
                        // Both lists are wrapped read-only before they go into the ApiFactory.
                        List converterList = Collections.unmodifiableList(arr2);
                        List adapterList = Collections.unmodifiableList(arr);
                        callAdapter.size();
                        return new ApiFactory(
                            okHttpClient, baseUrl,
                            converterList,
                            adapterList
                        );
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("baseUrl must end in /: ");
                        sb2.append(baseUrl);
                        String str4 = sb2.toString();
                        throw new IllegalArgumentException(str4);
                    }
                case 6:
                    AppModule appModule6 = this.module.appModule;
                    // Calling init with a null KeyStore makes the factory use the platform's
                    // default trust material. The first X509TrustManager it offers is then used
                    // for both the SSLContext and the client.
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init((KeyStore) null);
                    X509TrustManager trustManager = firstX509TrustManager(trustManagerFactory.getTrustManagers());
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    SecureRandom random = new SecureRandom();
                    // Passing null for key managers leaves them to the installed providers, and a
                    // new SecureRandom is supplied.
                    sslContext.init(null, new X509TrustManager[]{trustManager}, random);
                    HttpClientBuilder builder2 = new HttpClientBuilder();
                    TimeUnit unit2 = TimeUnit.SECONDS;
                    // Connect, read and write timeouts are each set from 30 SECONDS through
                    // DurationChecks.toMillis.
                    builder2.connectTimeout = DurationChecks.toMillis(30L, unit2);
                    builder2.readTimeout = DurationChecks.toMillis(30L, unit2);
                    builder2.writeTimeout = DurationChecks.toMillis(30L, unit2);
                    SSLSocketFactory sockFactory = sslContext.getSocketFactory();
                    // Changing the TLS setup invalidates the builder's cached state.
                    if (!sockFactory.equals(builder2.socketFactory) || !trustManager.equals(builder2.trustManager)) {
                        builder2.cachedState = null;
                    }
                    builder2.socketFactory = sockFactory;
                    TlsPlatform platform2 = TlsPlatform.current;
                    // The chain cleaner comes from the current TlsPlatform for the same trust
                    // manager that is stored on the next line.
                    builder2.chainCleaner = platform2.chainCleanerFor(trustManager);
                    builder2.trustManager = trustManager;
                    return new HttpClient(builder2);
                case 7:
                    AppComponent module7 = this.module;
                    Context appContext3 = module7.contextModule.context;
                    SnakeComparator.requirePresent(appContext3);
                    EventTracker ev = (EventTracker) module7.eventTrackerProvider.get();
                    PurchaseManager sp = new PurchaseManager(appContext3, ev);
                    return sp;
                case 8:
                    AppComponent module9 = this.module;
                    AppModule appModule9 = module9.appModule;
                    IxrariaDatabase db = (IxrariaDatabase) module9.databaseProvider.get();
                    IxrariaDao dao = db.ixrariaDao();
                    SnakeComparator.requirePresent(dao);
                    LocalRepository ucase = new LocalRepository(dao);
                    return ucase;
                case 9:
                    AppComponent module10 = this.module;
                    AppModule appModule10 = module10.appModule;
                    Context appContxt = module10.contextModule.context;
                    SnakeComparator.requirePresent(appContxt);
                    // The database file is "ixraria_db" with the 2-to-3 migration. Main-thread
                    // queries are off, migrations are required, and destructive downgrade is off.
                    DatabaseBuilder builder3 = DatabaseFactory.builderFor(appContxt, IxrariaDatabase.class, "ixraria_db");
                    IxrariaDatabase.Companion.getClass();
                    builder3.addMigration(IxrariaDatabase.MIGRATION_2_3);
                    builder3.mainThreadQueries = false;
                    builder3.migrationRequired = true;
                    builder3.destructiveOnDowngrade = false;
                    IxrariaDatabase danceDb = (IxrariaDatabase) builder3.build();
                    return danceDb;
                case 10:
                    AppComponent module11 = this.module;
                    AppModule appModule11 = module11.appModule;
                    Context mesmNetStateServiceModule = module11.contextModule.context;
                    SnakeComparator.requirePresent(mesmNetStateServiceModule);
                    return new NetworkStateService(mesmNetStateServiceModule);
                case 11:
                    AppComponent module12 = this.module;
                    Context mesmNetStatePreferencesModule = module12.contextModule.context;
                    SnakeComparator.requirePresent(mesmNetStatePreferencesModule);
                    PreferencesStore mesmNetStatePreferences = new PreferencesStore(mesmNetStatePreferencesModule);
                    return mesmNetStatePreferences;
                case 12:
                    AppComponent module13 = this.module;
                    // Combines the subscription repository and purchase manager that their
                    // providers return; neither is built directly here.
                    SubscriptionRepository subRepo = (SubscriptionRepository) module13.subscriptionRepositoryProvider.get();
                    PurchaseManager purchaseManager = (PurchaseManager) module13.purchaseManagerProvider.get();
                    EntitlementRepository repository = new EntitlementRepository(subRepo, purchaseManager);
                    return repository;
                case 13:
                    AppComponent module14 = this.module;
                    AppModule appModule14 = module14.appModule;
                    Context mesmMediaServiceModule = module14.contextModule.context;
                    SnakeComparator.requirePresent(mesmMediaServiceModule);
                    EventTracker service = (EventTracker) module14.eventTrackerProvider.get();
                    // Only an availability result of 0 yields a CastConnectionManager. Any other
                    // value makes get return null, so callers of this case must handle null.
                    int availability = ServicesAvailability.INSTANCE.check(mesmMediaServiceModule, ServicesVersion.REQUIRED);
                    if (availability == 0) {
                        CastConnectionManager manager = new CastConnectionManager(mesmMediaServiceModule, service);
                        return manager;
                    }
                    return null;
                default:
                    int id3 = this.id;
                    // AssertionError(int) uses the id's decimal form as its message; for example,
                    // id 14 gives the message "14".
                    AssertionError error = new AssertionError(id3);
                    throw error;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw is never reached; it only lets the
            // catch end without returning a value.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the first X509TrustManager in array order. If none is present, the
     * IllegalStateException passes out of get through the catch unchanged.
     */
    private static X509TrustManager firstX509TrustManager(TrustManager[] managers) {
        for (TrustManager manager : managers) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    // Lets checked exceptions from the TLS setup pass without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original throwable, checked
        // or not, propagates as is.
        throw (T) thrown;
    }
}
