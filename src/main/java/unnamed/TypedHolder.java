/*
 * Packs many unrelated callback and factory roles into one class. kind tells which role a holder
 * plays, and payload holds that role's state. Methods that read payload cast it without checking
 * kind, so calling a method meant for another role fails with ClassCastException. Role-specific
 * constructors set both fields (for example a settings File, a CodedSink, a CountDownLatch or a
 * state flow), and readCachedSettings, writeGroup, updateState and the latch callbacks depend on
 * those payloads. getInstance creates its singleton under the class lock, while loadBranchConfig
 * reads the branch.json asset and caches the resulting holder; only onApplyWindowInsets and
 * toString branch on kind after construction.
 */
package unnamed;

import android.content.ClipData;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ixraria.IxrariaApplication;
import app.ixraria.roomdb.FavoriteVideoTable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

// Multi-purpose holder: `kind` selects the role, `payload` carries the role-specific state.
public class TypedHolder implements MenuCallback, CipherProvider, LoaderFactory, AssetFetcherSource, CancelListener,
        MenuHoverListener, TaskContinuation, SuccessListener, FailureListener, InstanceFactory, InsetsHandler,
        AppExceptionLogger, ContentInfoAccess, IntEventListener {

    public static final OptionValues EMPTY_OPTIONS = new OptionValues(0, 0, 0, false, false);
    public static final ElementVariant DEFAULT_LATCH = new ElementVariant(17);// ElementVariant implements Element interface
    /**
     * Set once by getInstance, under the class lock.
     */
    public static TypedHolder instance;
    /**
     * Cached by loadBranchConfig on the first call, whether or not the asset was read
     * successfully.
     */
    public static TypedHolder branchInstance;
    /**
     * Fixed at construction; afterwards only onApplyWindowInsets (11 versus any other value) and
     * toString (18) branch on it.
     */
    public final int kind;
    /**
     * Not final: loadBranchConfig fills it after construction, and the (int, boolean) constructor
     * leaves it null.
     */
    public Object payload;

    public TypedHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public static TypedHolder getInstance() {
        synchronized (TypedHolder.class) {
            if (instance == null) {
                // With the literal false, Java picks the (int, boolean) constructor over (int,
                // Object), so the singleton has kind 0 and a null payload.
                instance = new TypedHolder(0, false);
            }
            return instance;
        }
    }


    /**
     * Lazily builds and caches the kind-13 holder whose payload is the parsed branch.json object.
     * If the asset is missing or unparsable, payload stays null, so hasConfigKey then returns
     * false and getUseTestInstance returns null.
     */
    public static TypedHolder loadBranchConfig(IxrariaApplication application) {
        if (branchInstance == null) {
            TypedHolder holder = new TypedHolder(13, false);

            BufferedReader reader = null;
            try {
                reader = new BufferedReader(
                        new InputStreamReader(application.getAssets().open("branch.json"))
                );
                StringBuilder sb = new StringBuilder();
                String line;
                // Lines are joined with no separator; JSON needs no line breaks between its
                // tokens.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                JSONObject branchJsonObj = new JSONObject(sb.toString());
                holder.payload = branchJsonObj;
            } catch (FileNotFoundException e) {
                // no config asset: the holder stays without a config
            } catch (IOException e) {
                e.getMessage();
            } catch (JSONException e) {
                e.getMessage();
            } finally {
                // Once the reader exists, it is closed on every path; a failed close is ignored.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.getMessage();
                    }
                }
            }

            // Cached even after a failure, so later calls never retry reading the asset.
            branchInstance = holder;
        }
        return branchInstance;
    }

    /**
     * Three results: null when there is no config or no useTestInstance key, false when the value
     * is not a JSON boolean (getBoolean throws), otherwise the stored value.
     */
    public Boolean getUseTestInstance() {
        if (!hasConfigKey(4)) {
            return null;
        }

        try {
            return ((JSONObject) payload).getBoolean("useTestInstance");
        } catch (JSONException e) {
            e.getMessage();
            return false;
        }
    }

    public boolean hasConfigKey(int key) {
        JSONObject jsonObj = (JSONObject) payload;
        // This check runs before the key switch, so with no config every key returns false, even
        // an unknown one.
        if (jsonObj == null) {
            return false;
        }

        String keyStr =
                switch (key) {
                    case 1 -> "branchKey";
                    case 2 -> "testKey";
                    case 3 -> "liveKey";
                    case 4 -> "useTestInstance";
                    case 5 -> "enableLogging";
                    case 6 -> "deferInitForPluginRuntime";
                    case 7 -> "apiUrl";
                    case 8 -> "fbAppId";
                    case 9 -> "cppLevel";
                    // With a config present, keys outside 1 to 9 throw NullPointerException, since
                    // throw null raises that; for example, key 4 looks up useTestInstance.
                    default -> throw null;
                };

        if (jsonObj.has(keyStr)) {
            return true;
        }
        return false;
    }

    public boolean handleMessage(int i, int i1, Bundle bundle) {
        return false;
    }

    /**
     * Returns the JSON held in the kind-14 settings file. It returns null when the file is
     * missing, and also when reading or parsing throws, since the exception is swallowed.
     */
    public JSONObject readCachedSettings() {
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream stream = null;
        JSONObject object;
        try {
            File file = (File) payload;
            if (file.exists()) {
                stream = new FileInputStream(file);
                String s = IoUtils.readStreamToString(stream);
                object = new JSONObject(s);
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2);
                object = null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including the missing-file case where stream is still null.
            IoUtils.closeQuietly(stream);
        }
        return object;
    }

    // Compare-and-set loop: the new state replaces the current one unless the current one outranks it.
    public void updateState(ValueHolder next) {
        StateFlowHolder flow;
        Object current;
        ValueHolder candidate;
        do {
            flow = (StateFlowHolder) payload;
            current = flow.getValue();
            candidate = (ValueHolder) current;
            // An IdleState or INITIAL value is always replaced by next.
            if (!(candidate instanceof IdleState) && !KotlinChecks.areEqual(candidate, States.INITIAL)) {
                if (!(candidate instanceof ActiveState)) {
                    if (!(candidate instanceof FinalState)) {
                        // Any other state class throws UnmatchedBranchError.
                        throw new UnmatchedBranchError(0);
                    }
                    // A FinalState is kept: continue jumps to the while test with candidate still
                    // equal to current, so compareAndSet writes the same value back. The loop
                    // repeats only while compareAndSet returns false.
                    continue;
                }
                // An ActiveState yields only to a strictly higher code. With current code 3, a
                // next code of 5 is stored, while a next code of 3 or 2 keeps current through the
                // same continue path.
                int priority = candidate.code;
                if (next.code <= priority) {
                    continue;
                }
            }
            candidate = next;
        } while (!flow.compareAndSet(current, candidate));
    }

    /**
     * Uses protobuf group encoding: a start-group tag (wire type 3) with the field number, then
     * the message body, then an end-group tag (wire type 4) with the same number. The body goes to
     * sink.wrapper, which the CodedSink constructor points back at this holder.
     */
    public void writeGroup(int fieldNumber, Object o, MessageSchema schema) throws IOException {
        BaseMessage message = (BaseMessage) o;
        CodedSink sink = (CodedSink) payload;
        sink.writeTag(fieldNumber, 3);
        schema.writeTo(message, sink.wrapper);
        sink.writeTag(fieldNumber, 4);
    }

    /**
     * Null settings give DeferredFactory.forResult(null). Otherwise the method returns the whenAll
     * combination of sendUnsent and the upload; the upload takes the controller's current settings
     * snapshot, not the object passed in.
     */
    @Override
    public PendingTask then(Object object) {
        SettingsData settings = (SettingsData) object;

        if (settings == null) {
            return DeferredFactory.forResult(null);
        }
        ReportController t = ((ReportJob) payload).controller;
        return DeferredFactory.whenAll(
                Arrays.asList(
                        ReportController.sendUnsent(t),
                        t.uploader.upload((SettingsSnapshot) t.settings.current, null)));
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean closeAll) {

        // For a submenu, close(false) is first called on the root of its parent menu, and then the
        // event still goes to the host callback.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }

        MenuPresenterHost host = (MenuPresenterHost) payload;

        MenuCallback t = host.callback;
        if (t != null) {
            t.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public void onStart(int i) {
    }

    /**
     * Kind-17 holders carry a CountDownLatch(1); cancel, success and failure each count it down,
     * so whichever outcome arrives releases a waiter.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) payload).countDown();
    }


    @Override
    public Object get() throws NoSuchAlgorithmException, NoSuchPaddingException {
        CipherFactory t = (CipherFactory) payload;
        // Creates the object through the payload's CipherFactory, passing null as its argument.
        return t.create(null);
    }


    @Override
    public int getSource() {
        ContentInfo t = (ContentInfo) payload;
        // Reads the kind-18 ContentInfo payload.
        return ContentInfoApi.getSource(t);
    }

    @Override
    public void onStop(int i) {

    }

    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) payload).countDown();
    }

    /**
     * Both items null counts as the same content, while exactly one null throws AssertionError.
     * Otherwise the item callback's type picks the comparison; for example, type 1 compares only
     * the id and content of FavoriteVideoTable rows.
     */
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DiffTask t = (DiffTask) payload;
        Object oldItem = t.oldItems.get(oldItemPosition);
        Object newItem = t.newItems.get(newItemPosition);
        if (oldItem == null || newItem == null) {
            if (oldItem == null && newItem == null) {
                return true;
            }
            throw new AssertionError();
        }

        // Types 0, 2 and 4 use equals; any type outside 0 to 4 treats the items as SectionItem.
        switch (((ItemDiffCallback) t.host.config.itemCallback).type) {
            case 0 -> {
                return ((ListEntry) oldItem).equals((ListEntry) newItem);
            }
            case 1 -> {
                FavoriteVideoTable oldVideo = (FavoriteVideoTable) oldItem;
                FavoriteVideoTable newVideo = (FavoriteVideoTable) newItem;
                return KotlinChecks.areEqual(oldVideo.getId(), newVideo.getId())
                        && KotlinChecks.areEqual(oldVideo.getContent(), newVideo.getContent());
            }
            case 2 -> {
                return ((ContentRow) oldItem).equals((ContentRow) newItem);
            }
            case 3 -> {
                Preset oldPreset = (Preset) oldItem;
                Preset newPreset = (Preset) newItem;
                if (!oldPreset.equals(newPreset)) {
                    return false;
                }
                // Beyond equality, the new preset's id must match the value stored under
                // selected_preset, with "skip" as the fallback. So any preset other than the
                // selected one is reported as changed.
                SharedPreferences preferences = AppPrefs.preferences;
                String stored = preferences.getString("selected_preset", "skip");
                String selected = stored != null ? stored : "skip";
                return KotlinChecks.areEqual(newPreset.presetId, selected);
            }
            case 4 -> {
                return ((OptionRow) oldItem).equals((OptionRow) newItem);
            }
            default -> {
                return ((SectionItem) oldItem).equals((SectionItem) newItem);
            }
        }
    }

    public NodeInfo getDefaultItem(int i) {
        return null;
    }

    /**
     * Unlike areContentsTheSame, a single null returns false here instead of throwing.
     */
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        DiffTask t = (DiffTask) payload;
        Object oldItem = t.oldItems.get(oldItemPosition);
        Object newItem = t.newItems.get(newItemPosition);
        if (oldItem == null || newItem == null) {
            if (oldItem == null && newItem == null) {
                return true;
            }
            return false;
        }

        switch (((ItemDiffCallback) t.host.config.itemCallback).type) {
            case 0 -> {
                // Type 0 matches by the wrapped item's id using ==, and type 1 by id only; content
                // differences are left to areContentsTheSame.
                return ((ListEntry) oldItem).item.getId() == ((ListEntry) newItem).item.getId();
            }
            case 1 -> {
                return KotlinChecks.areEqual(((FavoriteVideoTable) oldItem).getId(), ((FavoriteVideoTable) newItem).getId());
            }
            case 2 -> {
                return ((ContentRow) oldItem).equals((ContentRow) newItem);
            }
            case 3 -> {
                return ((Preset) oldItem).equals((Preset) newItem);
            }
            case 4 -> {
                return ((OptionRow) oldItem).equals((OptionRow) newItem);
            }
            default -> {
                SectionItem oldSection = (SectionItem) oldItem;
                SectionItem newSection = (SectionItem) newItem;
                // Any two headers count as the same item, and two entries match by key; a header
                // and an entry never match.
                if (oldSection instanceof SectionHeader && newSection instanceof SectionHeader) {
                    return true;
                }
                if (oldSection instanceof SectionEntry && newSection instanceof SectionEntry) {
                    return KotlinChecks.areEqual(((SectionEntry) oldSection).key, ((SectionEntry) newSection).key);
                }
                return false;
            }
        }
    }

    public NodeInfo getPlaceholder(int i) {
        return null;
    }

    @Override
    public void onItemHoverExit(MenuModel menu, MenuEntry entry) {
        CascadingPopup t = (CascadingPopup) payload;
        // Cancels only the delayed hover action posted with this menu as its token.
        t.hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuEntry entry) {
        CascadingPopup t = (CascadingPopup) payload;
        Handler handler = t.hoverHandler;
        ShownMenu none = null;
        // All pending hover actions are dropped before a new one is scheduled.
        handler.removeCallbacksAndMessages(null);
        ArrayList shown = t.shownMenus;
        int size = shown.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            if (menu == ((ShownMenu) shown.get(i)).menu) {
                break;
            }
            i++;
        }
        // A menu not found among shownMenus gets no action.
        if (i == -1) {
            return;
        }
        // The action gets the menu shown right after the hovered one, or null when the hovered
        // menu is last. With shown menus [A, B], hovering in A passes B, and hovering in B passes
        // null.
        i++;
        ShownMenu next = i < shown.size() ? (ShownMenu) shown.get(i) : none;
        HoverRunnable runnable = new HoverRunnable(this, next, entry, menu, 0);
        long when = SystemClock.uptimeMillis() + 200L;
        // Posted 200 ms ahead with menu as its token, which lets onItemHoverExit cancel it.
        t.hoverHandler.postAtTime(runnable, menu, when);
    }

    @Override
    public int getFlags() {
        return ContentInfoApi.getFlags((ContentInfo) payload);
    }

    @Override
    public ClipData getClip() {
        return ContentInfoApi.getClip((ContentInfo) payload);
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) payload;
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) payload).countDown();
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        AssetManager t = (AssetManager) payload;
        // Passes this holder along with the AssetManager; the holder's buildFetcher creates an
        // AssetPathFetcher for a given file name.
        return new AssetLoader(t, 0, this);
    }

    @Override
    public Object create() {
        Object shared = ServiceGraph.SHARED;
        ProviderBundle t = (ProviderBundle) payload;
        ValueProvider first = (ValueProvider) t.first;
        LazyProvider fifth = (LazyProvider) t.fifth;
        LazyProvider sixth = (LazyProvider) t.sixth;
        ValueProvider second = (ValueProvider) t.second;
        ValueProvider third = (ValueProvider) t.third;
        ValueProvider fourth = (ValueProvider) t.fourth;
        Dependency seventh = (Dependency) t.seventh;
        // Passes the bundle's slots in order, first to seventh, with fifth and sixth as
        // LazyProvider and seventh as Dependency.
        return new ServiceGraph(first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {

        MenuPresenterHost t = (MenuPresenterHost) payload;

        // The host's own menu is not treated as a submenu and reports false.
        if (menu == t.menu) {
            return false;
        }

        ((SubMenuModel) menu).menuItem.getClass();

        // Any other menu must be a SubMenuModel, or the cast above throws ClassCastException. The
        // host callback decides the result, and without a callback it is false.
        MenuCallback callback = t.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }

        return false;
    }

    @Override
    public void logAppException(Bundle bundle) {
        AnalyticsBridgeImpl bridge = (AnalyticsBridgeImpl) (AnalyticsBridge) payload;
        bridge.getClass();

        // Nothing is logged when the clx origin is blocked, or when the _ae event or its params
        // fail validation.
        if (OriginChecks.BLOCKED_ORIGINS.contains("clx")) {
            return;
        }

        if (!OriginChecks.isValidEvent("_ae", bundle)
                || !OriginChecks.isValidParams("clx", "_ae", bundle)) {
            return;
        }

        // The caller's bundle is changed in place: _r is set to 1 before the event is queued.
        bundle.putLong("_r", 1L);

        MeasurementClient client = (MeasurementClient) bridge.proxy.client;
        client.getClass();
        // The event goes to the client's enqueue as a LogEventTask rather than being logged
        // directly here.
        client.enqueue(new LogEventTask(client, "clx", "_ae", bundle, true));
    }

    @Override
    public ResourceFetcher buildFetcher(AssetManager assetManager, String fileName) {
        // Ignores this holder's payload and builds a fresh fetcher for each file name.
        return new AssetPathFetcher(assetManager, fileName, 0);
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {

        switch (kind) {
            // Sheet case: the old insets callback is removed from the behavior's list before a new
            // one for the current insets replaces it, so only one stays registered.
            case 11 -> {
                SheetDialog t = (SheetDialog) payload;
                InsetsCallback t2 = t.insetsCallback;
                if (t2 != null) {
                    SheetBehavior bottomSheetBehavior = t.behavior;
                    ArrayList arrayList = bottomSheetBehavior.callbacks;
                    arrayList.remove(t2);
                }
                InsetsCallback callback = new InsetsCallback(t.sheetContainer, insets);
                t.insetsCallback = callback;
                callback.setWindow(t.getWindow());
                SheetBehavior bottomSheetBehavior2 = t.behavior;
                InsetsCallback callback2 = t.insetsCallback;
                ArrayList arrayList2 = bottomSheetBehavior2.callbacks;
                // The contains check keeps the list free of duplicates.
                if (!arrayList2.contains(callback2)) {
                    arrayList2.add(callback2);
                }

                // Insets are returned unchanged, not consumed.
                return insets;
            }
            default -> {
                InsetsCoordinatorLayout t = (InsetsCoordinatorLayout) payload;

                // Work happens only when the insets differ from the stored ones; equal insets skip
                // the relayout.
                if (!Objects.equals(t.mLastInsets, insets)) {
                    t.mLastInsets = insets;
                    int l = insets.getTopInset();

                    // A positive top inset turns on drawing of the status bar background.
                    t.mDrawStatusBarBackground = l > 0;

                    // willNotDraw is true only when there is neither that background nor a view
                    // background.
                    boolean z = !t.mDrawStatusBarBackground && t.getBackground() == null;

                    t.setWillNotDraw(z);


                    InsetsImpl impl = insets.impl;
                    if (!impl.isConsumed()) {
                        int childCount = t.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = t.getChildAt(i);
                            WeakHashMap a = ViewSupport.viewMap;
                            if (childAt.getFitsSystemWindows()) {
                                CoordinatorParams params = (CoordinatorParams) childAt.getLayoutParams();
                                if (params.behavior != null && impl.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    // A relayout is requested after each change of insets.
                    t.requestLayout();

                }

                return insets;
            }
        }
    }

    public void checkPair(int oldPosition, int newPosition) {
        DiffTask t = (DiffTask) payload;
        // Only checks that both positions hold non-null items; a null on either side throws
        // AssertionError.
        Object oldItem = t.oldItems.get(oldPosition);
        Object newItem = t.newItems.get(newPosition);
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }

        ((ItemDiffCallback) t.host.config.itemCallback).getClass();
    }

    public ValueHolder getCurrentState() {
        // Reads the flow's current value without changing it; updateState is the writer.
        return (ValueHolder) ((StateFlowHolder) payload).getValue();
    }

    /**
     * Kind 16: rejects a null sink, then sets output.wrapper to this holder, so writeGroup sends
     * message bodies back through it.
     */
    public TypedHolder(CodedSink output) {
        this.kind = 16;
        ProtoChecks.checkNotNull("output", output);
        this.payload = output;
        output.wrapper = this;
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        // Builds the payload for kinds 2, 3, 8, 10, 17, 22 and 23; every other kind, including
        // unexpected ones, gets the composite info factory from the default branch.
        switch (this.kind) {
            case 2 -> {
                ElementRegistry c = ElementRegistry.INSTANCE;
                Element[] elements = {ElementDefaults.STANDARD, DEFAULT_LATCH};
                TaggedValue lt = new TaggedValue(26, elements);
                Charset a = Encoding.CHARSET;

                payload = lt;
            }
            case 3 -> {
                // API 26 and above get the modern node provider and older releases the legacy one;
                // both receive this holder.
                if (Build.VERSION.SDK_INT >= 26) {
                    ModernNodeProvider modern = new ModernNodeProvider(this);

                    payload = modern;
                } else {
                    LegacyNodeProvider legacy = new LegacyNodeProvider(this);

                    payload = legacy;
                }
            }
            case 8 -> {
                payload = new AtomicInteger(0);
            }
            case 10 -> {
                payload = new CopyOnWriteArrayList<>();
            }
            case 17 -> {
                payload = new CountDownLatch(1);
            }
            case 22 -> {
                HashSet set = new HashSet();
                payload = set;
            }

            case 23 -> {
                // Starts at INITIAL, which updateState always replaces.
                payload = StateFlows.create(States.INITIAL);
            }
            default -> {
                ProtoRuntime c = ProtoRuntime.INSTANCE;

                Class<?> messageInfo = null;
                try {
                    // If this class cannot be loaded, messageInfo stays null and ONE_SLOT_POOL is
                    // used instead.
                    messageInfo = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                } catch (Exception e) {
                }

                InfoFactory instance;

                if (messageInfo != null) {
                    try {
                        instance = (InfoFactory) messageInfo.getDeclaredMethod("getInstance").invoke(null /* no instance if static method */);
                    } catch (Exception e) {
                        // Any reflective failure also falls back to ONE_SLOT_POOL.
                        instance = TypedHolder.ONE_SLOT_POOL;
                    }
                } else {
                    instance = TypedHolder.ONE_SLOT_POOL;
                }
                // BasicInfoFactory.PRIMARY comes first in the sources, followed by the descriptor
                // factory or the fallback.
                InfoFactory[] factories = {BasicInfoFactory.PRIMARY, instance};
                CompositeInfoFactory delegate = new CompositeInfoFactory();
                delegate.sources = factories;
                Charset a = ProtoChecks.CHARSET;
                payload = delegate;
            }
        }
    }

    /**
     * Sets only kind and leaves payload null; getInstance and loadBranchConfig use this
     * constructor.
     */
    public TypedHolder(int kind, boolean ignored) {
        this.kind = kind;
    }

    public TypedHolder(StorageDirs storage) {
        this.kind = 14;

        // Kind 14: the payload is the settings file inside the files directory, which
        // readCachedSettings reads later.
        File t = (File) storage.filesDir;

        String fileName = "com.crashlytics.settings.json";
        File file = new File(t, fileName);

        payload = file;
    }

    public TypedHolder(AudioSettings audioSettings) {
        kind = 9;
        // Kind 9: the payload becomes the built AudioAttributes.
        AudioAttributes.Builder bld = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);

        int sdk = Build.VERSION.SDK_INT;
        // Capture policy is set only on API 29 and above, and the spatial settings only on API 32
        // and above.
        if (sdk >= 29) {
            AudioApi29.setCapturePolicy(bld);
        }
        if (sdk >= 32) {
            AudioApi32.setSpatialBehavior(bld);
            AudioApi32.setContentSpatialized(bld);
        }

        payload = bld.build();
    }

    @Override
    public String toString() {
        // Only kind 18 gets a custom form; other kinds use Object.toString.
        switch (kind) {
            case 18 -> {
                ContentInfo t = ((ContentInfo) payload);
                return "ContentInfoCompat{" + t + "}";
            }
        }

        return super.toString();
    }

    public TypedHolder(EditText editText) {
        // Kind 27: attaches an emoji watcher to the EditText and stores the helper holding both as
        // payload.
        this.kind = 27;

        EmojiEditHelper t = new EmojiEditHelper();
        t.editText = editText;

        EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
        t.textWatcher = watcher;
        editText.addTextChangedListener(watcher);

        // The shared editable factory is created once, with a second check inside the lock in case
        // another thread created it meanwhile.
        if (WatcherEditableFactory.instance == null) {
            synchronized (WatcherEditableFactory.LOCK) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        // If the ChangeWatcher class cannot be loaded, the error is ignored and
                        // the factory is still published.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable e) {
                    }
                    WatcherEditableFactory.instance = factory;
                }
            }
        }

        // Every EditText set up this way shares the same factory instance.
        editText.setEditableFactory(WatcherEditableFactory.instance);

        payload = t;
    }

    public TypedHolder(ReportJob t, String accountName) {
        // Kind 20: the payload is the ReportJob whose controller then() uses.
        this.kind = 20;

        payload = t;
    }

    public TypedHolder(ContentInfo contentInfo) {
        this.kind = 18;
        // Kind 18: the payload is read by getFlags, getClip, getSource, getWrapped and toString.
        payload = ContentInfoApi.wrap(contentInfo);
    }

    /**
     * Static fields initialize in textual order, so this one is set after EMPTY_OPTIONS and
     * DEFAULT_LATCH; the int constructor's default branch uses it as a fallback.
     */
    public static final BasicInfoFactory ONE_SLOT_POOL = new BasicInfoFactory(1);
}
