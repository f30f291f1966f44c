/*
 * Packs many small adapters into one class: kind is set at construction and value holds whatever
 * object that kind works on. Each interface method casts value to the type it needs, so a method
 * only works on an instance whose value has that type, and any other pairing fails the cast. The
 * int constructor makes default values for some kinds and takes a given object in the two-argument
 * form. The other constructors fix kind 9 and kind 20. The methods cover byte-stream reading,
 * declaration visiting, crash reporting, cast-session handling, caption parsing, socket-pool
 * cleanup, font loaders and view-model creation.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.ConnectionResult;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiTypeHolder implements MenuModeCallback, ViewModelCreator, ModelLoaderSource, AssetFetcherSource,
        ConnectionReportListener, AnalyticsEventSink, BreadcrumbProvider, CastSessionListener, ContentInfoBuilder,
        MediaTypePredicate, TaskContinuation, CallableVisitor, ByteReader, Lockable {
    /**
     * Fixed at construction; besides choosing the constructor's default value, it picks the branch
     * in build(FontTable): 8 gives an asset loader, any other kind a cached loader.
     */
    public final int kind;
    public static final SharedStrategy POOL_A = new SharedStrategy(1);
    public static final SharedFactory POOL_B = new SharedFactory(13);
    public static volatile MultiTypeHolder instance;
    public Object value;
    public static final InfoFactoryImpl FALLBACK_FACTORY = new InfoFactoryImpl(1);

    /**
     * Kinds without a case get an empty HashSet; kind 15 leaves value null so it must be set
     * elsewhere before use.
     */
    public MultiTypeHolder(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.value = new HashMap();
                return;
            case 2: {
                ProtoSchemaRegistry registry = ProtoSchemaRegistry.INSTANCE;
                InfoFactory[] factories = {GeneratedInfoFactory.INSTANCE, POOL_B};
                CompositeInfoFactory composite = new CompositeInfoFactory(6, factories);
                Charset charset = ProtoInternal.UTF_8;
                this.value = composite;
                return;
            }
            case 3: {
                FactoryRegistry fr;
                // The factory class is looked up by reflection; any failure, such as the class
                // being absent, falls back to FALLBACK_FACTORY. The generated factory is placed
                // first in the composite.
                try {
                    fr = (FactoryRegistry) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception e2) {
                    fr = FALLBACK_FACTORY;
                }
                FactoryRegistry[] factoryRegistryArr = {InfoFactoryImpl.GENERATED, fr};
                FactoryComposite composite = new FactoryComposite(factoryRegistryArr);
                Charset charset = ShadedProtoInternal.UTF_8;
                this.value = composite;
                return;
            }
            case 10:
                this.value = new AtomicReference(null);
                return;
            case 15:
                return;
            case 16:
                this.value = new ValueBox(17);
                return;
            case 19: {
                TimeUnit timeUnit = TimeUnit.MINUTES;
                TaskRunner taskRunner = TaskRunner.INSTANCE;
                SocketPool socketPool = new SocketPool(taskRunner);
                this.value = socketPool;
                return;
            }
            case 25:
                this.value = new LoaderCache(6);
                return;
            case 27: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // API 28 and up have a public way to make an asynchronous Handler; below that, a
                // plain main-looper Handler is used if the constructor can't be reached.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.create(mainLooper);
                } else {
                    // The async Handler constructor is hidden before API 28, so it is reached by reflection.
                    try {
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Exceptions thrown inside the constructor are unwrapped: runtime
                        // exceptions and errors are rethrown as they are, and checked causes are
                        // wrapped.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.value = handler;
                return;
            }
            default:
                this.value = new HashSet();
                return;
        }
    }

    /**
     * Copies every bundle entry into a nested parameters object; for example name x and a bundle
     * holding a=1 give an object with name x and parameters {a:1}.
     */
    public static String toEventJson(String str, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", str);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public int readUInt16() throws StreamEndException {
        // Big-endian: Java evaluates the left call first, so the first byte is the high one; bytes
        // 1 then 2 give 258.
        return readByte() << 8 | readByte();
    }

    @Override
    public Object visitPackageFragment(PackageFragmentDecl packageFragment, Object obj) {
        return null;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        CallbackHolder callback = ((ActionMenuState) this.value).M;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    @Override
    public Object visitSetter(SetterDecl setter, Object obj) {
        return visitFunction(setter, obj);
    }

    @Override
    public TaskHandle then(Object obj) {
        // Without settings, nothing is sent and an already-finished task is returned. Otherwise
        // the controller is initialized first, since the report sender and executor come from it.
        // The unsent-reports task is completed after the send is handed to the executor.
        if (((SettingsData) obj) == null) {
            return SnakeComparator.forResult(null);
        }
        PairHolder pair = (PairHolder) this.value;
        CrashController.ensureInitialized((CrashController) pair.second);
        CrashController controller = (CrashController) pair.second;
        controller.reportSender.sendReports((BackgroundExecutor) controller.workers.executor, null);
        controller.unsentReportsTask.trySetResult(null);
        return SnakeComparator.forResult(null);
    }

    @Override
    public void onEvent(String str, Bundle bundle) {
        BreadcrumbSink sink = (BreadcrumbSink) this.value;
        if (sink != null) {
            try {
                // The breadcrumb carries the milliseconds since the core's start time and is
                // written on the core's executor; a JSON failure drops the event silently, and so
                // does a null sink.
                String breadcrumb = "$A$:" + toEventJson(str, bundle);
                CrashCore core = sink.core;
                long elapsed = System.currentTimeMillis() - core.startTime;
                ((BackgroundExecutor) core.workers.executor).submit(new LogTask(core, elapsed, breadcrumb, 0));
            } catch (JSONException unused) {
            }
        }
    }

    @Override
    public Object visitConstructor(ConstructorDecl constructor, Object obj) {
        return visitFunction(constructor, obj);
    }

    @Override
    public Object visitModule(ModuleDecl module, Object obj) {
        return null;
    }

    @Override
    public boolean accepts(MediaType mediaType) {
        // The direction matters: the candidate type must cover the stored type, not the other way
        // round.
        return mediaType.covers((MediaType) this.value);
    }

    /**
     * Only connections with no active calls are removed. Each is checked under its own monitor and
     * marked so it takes no new exchanges, and its socket is closed after the monitor is released.
     * Once the pool is empty, its scheduled cleanup is cancelled.
     */
    public void closeIdleSockets() {
        SocketPool pool = (SocketPool) this.value;
        Iterator it = ((ConcurrentLinkedQueue) pool.connections).iterator();
        while (it.hasNext()) {
            PooledConnection connection = (PooledConnection) it.next();
            Socket socket = null;
            synchronized (connection) {
                if (connection.calls.isEmpty()) {
                    it.remove();
                    connection.noNewExchanges = true;
                    socket = connection.socket;
                }
            }
            if (socket != null) {
                IoUtil.closeQuietly(socket);
            }
        }
        if (((ConcurrentLinkedQueue) pool.connections).isEmpty()) {
            ((CleanupQueue) pool.cleanupQueue).cancelAll();
        }
    }

    /**
     * Walks tag-length descriptors and jumps to each descriptor's end whatever was read. Each
     * caption descriptor replaces the list, so the last one wins, and with none the stored list in
     * value is returned. The entry count is the low 5 bits, and each entry uses 6 bytes: language,
     * flags, one more byte and one skipped byte.
     */
    public List parseClosedCaptionTracks(SectionData section) {
        ByteParser parser = new ByteParser((byte[]) section.bytes);
        List tracks = (FixedList) this.value;
        while (parser.bytesLeft() > 0) {
            int tag = parser.readUnsignedByte();
            int length = parser.readUnsignedByte();
            int nextPosition = parser.position + length;
            // Caption service descriptor
            if (tag == 134) {
                tracks = new ArrayList();
                int count = parser.readUnsignedByte() & 31;
                for (int i2 = 0; i2 < count; i2++) {
                    String language = parser.readString(3, StandardCharsets.UTF_8);
                    int flags = parser.readUnsignedByte();
                    // Flag bit 0x80 selects the 708 format, whose channel is the low 6 bits, so
                    // flags 0x85 give channel 5; otherwise the format is 608 on channel 1.
                    String mimeType = (flags & 128) != 0 ? "application/cea-708" : "application/cea-608";
                    boolean isCea708 = (flags & 128) != 0;
                    int channel = isCea708 ? flags & 63 : 1;
                    byte b = (byte) parser.readUnsignedByte();
                    parser.skip(1);
                    // Only 708 tracks carry init data: a single byte, 1 when bit 0x40 of the extra
                    // byte is set and 0 otherwise.
                    List initData = isCea708 ? Collections.singletonList((b & 64) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    FormatBuilder builder = new FormatBuilder();
                    builder.mimeType = MimeTypeUtil.normalize(mimeType);
                    builder.language = language;
                    builder.accessibilityChannel = channel;
                    builder.initializationData = initData;
                    tracks.add(new TrackFormat(builder));
                }
            }
            parser.setPosition(nextPosition);
        }
        return tracks;
    }

    /**
     * Collections.unmodifiableSet returns a live read-only view, not a copy, so later changes to
     * the set show through it; the lock covers only the wrapping.
     */
    public Set snapshot() {
        Set view;
        HashSet hashSet = (HashSet) this.value;
        synchronized (hashSet) {
            view = Collections.unmodifiableSet((HashSet) this.value);
        }
        return view;
    }

    /**
     * The wait lock is released before the finish mark is recorded.
     */
    public void notifyAdsParamsFetchFinished() {
        ((AdParamsLoader) this.value).tracker.release(WaitLock.GAID_FETCH_WAIT_LOCK);
        ((AdParamsLoader) this.value).tracker.mark("onAdsParamsFetchFinished");
    }

    /**
     * The controller's monitor is held until the write task ends, so concurrent uncaught
     * exceptions are written one at a time; any failure while waiting is ignored.
     */
    public void recordUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.value;
        synchronized (controller) {
            Objects.toString(th);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            CrashLog.getDefault();
            long now = System.currentTimeMillis();
            TaskHandle task = ((BackgroundExecutor) controller.workers.executor).submitTask(new CrashWriteTask(controller, now, th, thread, settingsProvider));
            try {
                TaskWaiter.await(task);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * A listener already present (by equals) is ignored. Otherwise its wrapper is recorded under
     * the list's lock. When the service is bound it is registered at once, and if none is bound or
     * the call throws one of the listed exceptions, registration is queued as a task instead.
     */
    public void registerMeasurementListener(MeasurementListener listener) {
        MeasurementClient client = (MeasurementClient) this.value;
        ArrayList listeners = client.listeners;
        ListenerWrapper wrapper;
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listener.equals(((Pair) listeners.get(i)).first)) {
                    return;
                }
            }
            wrapper = new ListenerWrapper(listener);
            listeners.add(new Pair(listener, wrapper));
        }
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
            }
        }
        client.enqueue(new RegisterListenerTask(client, wrapper));
    }

    @Override
    public void onSessionStarting(RemoteSession session) {
    }

    @Override
    public void onSessionStartFailed(RemoteSession session, int i) {
    }

    @Override
    public void onSessionResumeFailed(RemoteSession session, int i) {
    }

    /**
     * The new session is stored and a broadcast is sent before any message, and each message is
     * sent only while the session is connected. The narration message uses the saved narrator
     * index into the narration's tracks, so that index must be within range. Both payloads are
     * JSON encoded and then Base64 with default flags. Any throwable, including a JSONException,
     * is rethrown unchecked.
     */
    @Override
    public void onSessionStarted(RemoteSession session, String str) {
        try {
            CastSession castSession = (CastSession) session;
            CastConnectionManager castConnectionManager = (CastConnectionManager) this.value;
            castConnectionManager.castOptions.trackEvent(13, null);
            castConnectionManager.castSession = castSession;
            LocalBroadcaster.getInstance(castConnectionManager.context).sendBroadcast(new Intent("chromecast_connected"));
            RemoteSession current = castConnectionManager.castSession;
            String namespace = castConnectionManager.namespace;
            if (current != null && current.isConnected()) {
                SharedPreferences sharedPreferences = PreferencesHolder.preferences;
                String narrationId = sharedPreferences.getString("selected_narration", "mindfulness_meditation");
                Narration narration = Catalog.findNarration(narrationId != null ? narrationId : "mindfulness_meditation");
                if (narration != null) {
                    JSONObject message = new JSONObject();
                    message.put("media_type", "narration");
                    SharedPreferences sharedPreferences2 = PreferencesHolder.preferences;
                    int narrator = sharedPreferences2.getInt("selected_narrator", 0);
                    message.put("url", ((AudioTrack) narration.tracks.get(narrator)).url);
                    message.put("title", narration.title);
                    String payload = Base64.encodeToString(Encoding.encode(message.toString()), 0);
                    castConnectionManager.castSession.sendMessage(namespace, payload);
                }
            }
            RemoteSession current2 = castConnectionManager.castSession;
            if (current2 != null && current2.isConnected()) {
                SharedPreferences sharedPreferences = PreferencesHolder.preferences;
                String soundscapeId = sharedPreferences.getString("selected_sound_scape", "wind_instrument");
                SoundScape soundscape = Catalog.findSoundScape(soundscapeId != null ? soundscapeId : "wind_instrument");
                if (soundscape != null) {
                    JSONObject message = new JSONObject();
                    message.put("media_type", "soundscape");
                    JSONArray variations = new JSONArray();
                    // Every variation URL of the soundscape is sent, in iteration order.
                    Iterator iterator = ((Iterable) soundscape.variations).iterator();
                    while (iterator.hasNext()) {
                        variations.put(((AudioTrack) iterator.next()).url);
                    }
                    message.put("variations", variations);
                    message.put("title", soundscape.title);
                    String payload = Base64.encodeToString(Encoding.encode(message.toString()), 0);
                    castConnectionManager.castSession.sendMessage(namespace, payload);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onSessionSuspended(RemoteSession session, int i) {
    }

    @Override
    public void onSessionEnded(RemoteSession session, int i) {
        CastSession castSession = (CastSession) session;
        SharedPreferences sharedPreferences = PreferencesHolder.preferences;
        // Both off flags are reset to false on every session end, even for a session that is not
        // the stored one.
        PreferenceUtil.putBoolean(sharedPreferences, "sound_scape_off", false);
        SharedPreferences sharedPreferences2 = PreferencesHolder.preferences;
        PreferenceUtil.putBoolean(sharedPreferences2, "narration_off", false);
        CastConnectionManager castConnectionManager = (CastConnectionManager) this.value;
        // The stored session is cleared only if it is the one ending, so a newer session stored in
        // the meantime is kept.
        if (castSession.equals(castConnectionManager.castSession)) {
            castConnectionManager.castSession = null;
        }
    }

    @Override
    public Object visitTypeAlias(TypeAliasDecl typeAlias, Object obj) {
        return null;
    }

    @Override
    public void onSessionResumed(RemoteSession session, boolean z) {
        CastSession castSession = (CastSession) session;
        ((CastConnectionManager) this.value).castSession = castSession;
    }

    @Override
    public void onSessionResuming(RemoteSession session, String str) {
        CastSession castSession = (CastSession) session;
        ((CastConnectionManager) this.value).castSession = castSession;
    }

    /**
     * Always throws; callers must use the overload that takes creation args.
     */
    @Override
    public BaseViewModel create(Class cls) {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    /**
     * The content-info methods all act on the platform builder held by kind 20, and build wraps
     * its result.
     */
    @Override
    public void setFlags(int i) {
        ContentInfoCalls.setFlags((ContentInfo.Builder) this.value, i);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoCalls.setLinkUri((ContentInfo.Builder) this.value, uri);
    }

    @Override
    public ContentInfoData build() {
        return new ContentInfoData(new TypedHolder(ContentInfoCalls.build((ContentInfo.Builder) this.value)));
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoCalls.setExtras((ContentInfo.Builder) this.value, bundle);
    }

    @Override
    public void setBreadcrumbSink(BreadcrumbSink sink) {
        // Until a sink is set, onEvent drops every event.
        this.value = sink;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    public void setScreenResolution(int localVideoWidth, int localVideoHeight) {
        ((DisplaySession) this.value).screenState.setScreenSize(localVideoWidth, localVideoHeight);
    }

    public void setReceiverScreenResolution(int localVideoWidth, int localVideoHeight) {
        ((DisplaySession) this.value).screenState.setReceiverScreenSize(localVideoWidth, localVideoHeight);
    }

    /**
     * The creation args go into a new holder, and the view model gets a scoped component built
     * from the entry point found in value; cls plays no part.
     */
    @Override
    public BaseViewModel create(Class cls, CreationArgs extras) {
        CallbackHolder holder = new CallbackHolder((char) 0, 13);
        holder.value = extras;
        AppComponent component = (AppComponent) EntryPointLookup.get((ComponentHolder) this.value, ViewModelEntryPoint.class);
        ScopedComponent scopedComponent = new ScopedComponent(component);
        return new ScopedViewModel(scopedComponent, holder);
    }

    @Override
    public Object visitClass(ClassDecl classDecl, Object obj) {
        return null;
    }

    @Override
    public void onReportServiceBinding(ConnectionResult connectionResult) {
        // Only a zero value fetches the remote service with the client's scopes; any other result
        // goes to the failed listener, if one is set.
        if (connectionResult.t == 0) {
            ServiceClient client = (ServiceClient) this.value;
            client.getRemoteService(null, client.getScopes());
        } else {
            ConnectionFailedHandler handler = ((ServiceClient) this.value).failedListener;
            if (handler != null) {
                handler.onConnectionFailed(connectionResult);
            }
        }
    }

    @Override
    public Object visitVariable(VariableDecl variable, Object obj) {
        return null;
    }

    @Override
    public Object visitPackageView(PackageViewDecl packageView, Object obj) {
        return null;
    }

    @Override
    public short readByte() throws StreamEndException {
        try {
            // Returns the next byte as 0 to 255 and turns the stream's -1 into StreamEndException.
            int i = ((InputStream) this.value).read();
            if (i == -1) {
                throw new StreamEndException();
            }
            return (short) i;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int readFully(byte[] bArr, int i) throws StreamEndException {
        try {
            int i2 = 0;
            int i3 = 0;
            while (i2 < i && (i3 = ((InputStream) this.value).read(bArr, i2, i - i2)) != -1) {
                i2 += i3;
            }
            if (i2 == 0 && i3 == -1) {
                throw new StreamEndException();
            }
            return i2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public long skipBytes(long j) {
        try {
            if (j < 0) {
                return 0L;
            }
            long j2 = j;
            while (j2 > 0) {
                InputStream inputStream = (InputStream) this.value;
                long skipped = inputStream.skip(j2);
                if (skipped > 0) {
                    j2 -= skipped;
                } else {
                    if (inputStream.read() == -1) {
                        break;
                    }
                    j2--;
                }
            }
            return j - j2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object visitProperty(PropertyDecl property, Object obj) {
        // Counts receivers (0 to 2) and combines that with var versus val to pick one of six
        // reference classes; a var with only an extension receiver gives MutablePropertyRef1.
        int i = (property.dispatchReceiver != null ? 1 : 0) + (property.extensionReceiver != null ? 1 : 0);
        boolean isVar = property.isVar;
        ContainerImpl container = (ContainerImpl) this.value;
        if (isVar) {
            if (i == 0) {
                return new MutablePropertyRef0(container, property);
            }
            if (i == 1) {
                return new MutablePropertyRef1(container, property);
            }
            if (i == 2) {
                return new MutablePropertyRef2(container, property);
            }
        } else {
            if (i == 0) {
                return new PropertyRef0(container, property);
            }
            if (i == 1) {
                return new PropertyRef1(container, property);
            }
            if (i == 2) {
                return new PropertyRef2(container, property);
            }
        }
        throw new ReflectionFailure("Unsupported property: " + property);
    }

    @Override
    public Object visitTypeParameter(TypeParameterDecl typeParameter, Object obj) {
        return null;
    }

    /**
     * Getters, setters and constructors all come through here; the visits for other declaration
     * kinds return null.
     */
    @Override
    public Object visitFunction(FunctionDecl function, Object obj) {
        return new FunctionRef((ContainerImpl) this.value, function);
    }

    @Override
    public void lock() {
        ((ReentrantLock) this.value).lock();
    }

    @Override
    public void unlock() {
        ((ReentrantLock) this.value).unlock();
    }

    @Override
    public Object visitReceiverParameter(ReceiverParameterDecl receiverParameter, Object obj) {
        return null;
    }

    /**
     * The asset loader gets this holder as well; the default branch casts value to LoaderCache,
     * which kind 25's constructor supplies.
     */
    @Override
    public ResourceLoader build(FontTable fontTable) {
        int i = this.kind;
        switch (i) {
            case 8:
                return new AssetLoader((AssetManager) this.value, 0, this);
            default:
                return new CachedLoader(1, (LoaderCache) this.value);
        }
    }

    @Override
    public ResourceFetcher buildFetcher(AssetManager assetManager, String str) {
        return new AssetFetcher(assetManager, str, 1);
    }

    @Override
    public BaseViewModel create(JavaClassRef requestQueue, CreationArgs extras) {
        return create(((JavaClassRef) requestQueue).getJavaClass(), extras);
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        MenuItemClickListener listener = ((ActionMenuState) this.value).R;
        if (listener != null) {
            Iterator it = ((CopyOnWriteArrayList) ((ToolbarState) ((ValueBox) listener).value).b0.u).iterator();
            while (it.hasNext()) {
                if (((MenuProviderEntry) it.next()).provider.onItemSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onSessionEnding(RemoteSession session) {
    }

    @Override
    public Object visitGetter(GetterDecl getter, Object obj) {
        return visitFunction(getter, obj);
    }

    /**
     * Kind 9 holds an AtomicBoolean starting at z.
     */
    public MultiTypeHolder(boolean z) {
        this.kind = 9;
        this.value = new AtomicBoolean(z);
    }

    /**
     * Kind 20 holds a platform content-info builder for the clip and i, which the setters and
     * build then use.
     */
    public MultiTypeHolder(ClipData data, int i) {
        this.kind = 20;
        this.value = ContentInfoCalls.newBuilder(data, i);
    }

    /**
     * Takes any kind with a ready-made value; it must have the type the called methods cast to.
     */
    public MultiTypeHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
