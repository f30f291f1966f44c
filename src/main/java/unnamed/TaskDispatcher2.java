/*
 * Packs many unrelated one-argument callbacks into one class. The kind fixed at construction picks
 * the branch of invoke, and capture is the object that branch acts on, cast to the type the branch
 * expects. A kind paired with the wrong capture or input therefore fails with a
 * ClassCastException. Most branches act for their side effects and return Unit; others return a
 * computed value such as a formatted string, a Boolean, a looked-up item or a created helper. The
 * preset branch (kind 15) builds another instance with kind 16 to fill the parameters of the event
 * it tracks.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ixraria.activity.PresetSelectionActivity;
import app.ixraria.model.BreathingTag;
import app.ixraria.roomdb.FavoriteVideoTable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.random.Random;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class TaskDispatcher2 implements Invokable, ItemMapper {
    /**
     * Branch selector read on every invoke call; values outside 0 to 28 fall to the default
     * branch, which expects a list whose first element is a tag list.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch; its expected type differs per kind, and it may be null only
     * where the branch checks for that, as kind 12 does with its cursor.
     */
    public final Object capture;

    public TaskDispatcher2(int kind, Object capture) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.capture;
        switch (this.kind) {
            case 0:
                // Renders one element of the captured collection; the collection itself appears as
                // "(this Collection)", so a collection that contains itself does not recurse while
                // being turned into text.
                return input == (Collection) receiver ? "(this Collection)" : String.valueOf(input);
            case 1: {
                Event event = (Event) input;
                Dispatcher dispatcher = (Dispatcher) receiver;
                // Dispatches the event together with a value taken from the dispatcher's own item
                // list and cast to String.
                dispatcher.dispatch(event, (String) CollectionUtils.elementOrNull(dispatcher.items));
                return unit;
            }
            case 2: {
                Throwable cause = (Throwable) input;
                // A null cause means normal completion, so only a real failure is forwarded, and a
                // task that has already finished is left as it is.
                if (cause != null) {
                    Task task = (Task) receiver;
                    if (!task.isDone()) {
                        task.fail(cause);
                    }
                }
                return unit;
            }
            case 3: {
                // The cause is ignored; the completion action runs whether the job ended normally
                // or with an error.
                Throwable cause = (Throwable) input;
                ((OnCompleteAction) receiver).invoke();
                return unit;
            }
            case 4: {
                int position = (Integer) input;
                // Looks up the adapter item at the given position and returns it as a
                // favourite-video row.
                return (FavoriteVideoTable) ((FavouriteAdapter) receiver).itemAt(position);
            }
            case 5: {
                Request request = (Request) input;
                Handler handler = (Handler) receiver;
                // The request is not consulted; the result wraps whatever the handler's source
                // resolves to for a null argument, with its other two parts null.
                return new HandlerResult(handler.source.resolve(null), null, null);
            }
            case 6: {
                EditablePrefs prefs = (EditablePrefs) input;
                DailyUsageStore store = (DailyUsageStore) receiver;
                // Walks every preference entry; entries whose value is not a Set are left alone,
                // and count gathers how many set entries are kept.
                Iterator iterator = prefs.asMap().entrySet().iterator();
                long count = 0L;
                Map map;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    map = prefs.map;
                    if (!hasNext) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (entry.getValue() instanceof Set) {
                        PrefKey key = (PrefKey) entry.getKey();
                        Set value = (Set) entry.getValue();
                        String today = store.dayStamp(System.currentTimeMillis());
                        // Keep only today's stamp; stale sets are dropped.
                        if (value.contains(today)) {
                            Object[] elements = {today};
                            HashSet set = new HashSet<>(1);
                            Object element = elements[0];
                            Objects.requireNonNull(element);
                            if (!set.add(element)) {
                                throw new IllegalArgumentException("duplicate element: " + element);
                            }
                            // The set is replaced by a fresh unmodifiable set holding only today's
                            // stamp, so any older stamps inside it are discarded too.
                            prefs.set(key, Collections.unmodifiableSet(set));
                            count += 1L;
                            continue;
                        }
                        // Sets without today's stamp are removed outright; ensureMutable is called
                        // before the backing map is changed directly.
                        prefs.ensureMutable();
                        map.remove(key);
                    }
                }
                PrefKey countKey = DailyUsageStore.countKey;
                // The count key mirrors the number of kept sets. For example, three set entries of
                // which two contain today's stamp give a count of 2, while keeping none removes
                // the key instead of storing 0.
                if (count == 0L) {
                    prefs.ensureMutable();
                    map.remove(countKey);
                } else {
                    prefs.set(countKey, count);
                }
                return null;
            }
            case 7: {
                PluginHost host = (PluginHost) input;
                // The installed-plugin registry lives in the host's attributes and is created on
                // first use, so later installs share the same registry.
                RegistryKey registryKey = PluginKeys.INSTALLED;
                RegistryFactory factory = new RegistryFactory(3);
                PluginRegistry registry = (PluginRegistry) host.attributes.computeIfAbsent(registryKey, factory);
                LinkedHashMap configs = host.config.pluginConfigs;
                ClientPlugin plugin = (ClientPlugin) receiver;
                // The plugin's config is looked up by the plugin's key; the prepared value is
                // passed to install and then recorded in the registry under that same key.
                Object prepared = plugin.prepare((Invokable) configs.get(plugin.getKey()));
                plugin.install(host, prepared);
                registry.put(plugin.getKey(), prepared);
                return unit;
            }
            case 8: {
                Throwable cause = (Throwable) input;
                ((ClosableResource) receiver).close();
                return unit;
            }
            case 9: {
                Throwable cause = (Throwable) input;
                EngineLogger logger = Logs.LOGGER;
                EngineJob engineJob = (EngineJob) receiver;
                // A null cause means the engine job finished normally, so the request is
                // cancelled; a real cause is wrapped in an "Engine failed" exception and passed on
                // as the failure.
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: " + cause);
                    engineJob.fail(ObjectUtils.exception("Engine failed", cause));
                } else {
                    logger.trace("Cancelling request because engine Job completed");
                    engineJob.cancel();
                }
                return unit;
            }
            case 10: {
                // As in the other completion handlers, the cause is ignored and the session is
                // released either way.
                Throwable cause = (Throwable) input;
                ((Session) receiver).release();
                return unit;
            }
            case 11: {
                Throwable cause = (Throwable) input;
                ((iE0) receiver).l(null);
                return unit;
            }
            case 12: {
                Throwable cause = (Throwable) input;
                Cursor cursor = (Cursor) receiver;
                // Only a non-null captured cursor is closed.
                if (cursor != null) {
                    cursor.close();
                }
                return unit;
            }
            case 13: {
                int index = (Integer) input;
                SerialDescriptor descriptor = (SerialDescriptor) receiver;
                // The index must lie within the descriptor's elements, or an
                // IndexOutOfBoundsException is thrown.
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            case 14: {
                // Describes the polymorphic shape as two elements, a string "type" and a
                // contextual "value"; for a base class named Shape, the value element is named
                // "kotlinx.serialization.Polymorphic<Shape>".
                ClassSerialDescriptorBuilder schemaBuilder = (ClassSerialDescriptorBuilder) input;
                schemaBuilder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), Collections.emptyList(), false);
                schemaBuilder.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((PolymorphicSerializer) receiver).getBaseClass().getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE), Collections.emptyList(), false);
                schemaBuilder.setAnnotations(Collections.emptyList());
                return unit;
            }
            case 15: {
                Preset preset = (Preset) input;
                PresetSelectionViewModel presetViewModel = ((PresetSelectionActivity) receiver).getViewModel();
                String presetId = preset.presetId;
                // Choosing the already selected preset in skip mode resets the choice to "skip".
                if (presetViewModel.getSkipMode()) {
                    // A missing or null stored choice counts as "skip", so before anything has
                    // been chosen the preset id is compared against "skip".
                    String selected = PreferencesHolder.preferences.getString("selected_preset", "skip");
                    if (ObjectUtils.equals(presetId, selected == null ? "skip" : selected)) {
                        PreferencesHolder.preferences.edit().putString("selected_preset", "skip").apply();
                        // Only the selection is refreshed on this path; the return below skips the
                        // player setup, the flag update and the tracked event.
                        presetViewModel.refreshSelection(presetViewModel.getSkipMode());
                        return unit;
                    }
                }
                // Otherwise the chosen id is stored, and the preset's narration and soundscape
                // strings are then applied to the player in turn.
                PreferencesHolder.preferences.edit().putString("selected_preset", presetId).apply();
                String narration = preset.narration;
                Player player = presetViewModel.player;
                // Narration rules are tried in this order. Text containing "off" in any letter
                // case clears the stories. Text without a case-sensitive "random" selects a named
                // variation. Anything else picks a random story by tag.
                if (StringsKt.contains(narration, "off", true)) {
                    player.clearStories();
                } else if (!StringsKt.contains(narration, "random", false)) {
                    // Stories are scanned in catalog order and the scan stops at the first story
                    // with a variation whose name contains the narration text. That variation's
                    // index is saved; if no story matches, the player is not changed.
                    Iterator it = Catalog.stories.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Story story = (Story) it.next();
                        Iterator it2 = story.variations.iterator();
                        // i ends as the index of the first matching variation, or as -1 when the
                        // inner loop runs out of variations.
                        int i = 0;
                        while (true) {
                            if (!it2.hasNext()) {
                                i = -1;
                                break;
                            } else if (StringsKt.contains(((NarrationVariation) it2.next()).name, narration, false)) {
                                break;
                            } else {
                                i++;
                            }
                        }
                        if (i != -1) {
                            story.saveSelection(i, 0);
                            player.setStory(story);
                            break;
                        }
                    }
                } else {
                    ArrayList sounds = Catalog.sounds;
                    // The tag is the narration with "[random]" removed and then trimmed, so
                    // "[random] calm" gives "calm".
                    String tag = StringsKt.trim(StringsKt.replace(narration, "[random]", "", false)).toString();
                    ArrayList stories = Catalog.stories;
                    ArrayList matches = new ArrayList();
                    for (Object candidate : stories) {
                        if (((Story) candidate).tags.contains(tag)) {
                            matches.add(candidate);
                        }
                    }
                    Object picked;
                    if (matches.isEmpty()) {
                        picked = null;
                    } else {
                        int size = matches.size();
                        // One tagged story is chosen uniformly at random; when no story carries
                        // the tag, the first catalog story is used instead, and variation 0 is
                        // selected.
                        picked = CollectionUtils.get(Random.Default.nextInt(size), matches);
                    }
                    Story randomStory = (Story) picked;
                    if (randomStory == null) {
                        randomStory = (Story) CollectionUtils.first(stories);
                    }
                    randomStory.saveSelection(0, 0);
                    player.setStory(randomStory);
                }
                String soundscape = preset.soundscape;
                // The soundscape follows the same three rules as the narration, using
                // selectVariation and addSound in place of saveSelection and setStory.
                if (StringsKt.contains(soundscape, "off", true)) {
                    player.clearSounds();
                } else if (!StringsKt.contains(soundscape, "random", false)) {
                    Iterator it3 = Catalog.sounds.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        Sound sound = (Sound) it3.next();
                        Iterator it4 = ((List) sound.variations).iterator();
                        int i2 = 0;
                        while (true) {
                            if (!it4.hasNext()) {
                                i2 = -1;
                                break;
                            } else if (StringsKt.contains(((NarrationVariation) it4.next()).name, soundscape, false)) {
                                break;
                            } else {
                                i2++;
                            }
                        }
                        if (i2 != -1) {
                            sound.selectVariation(i2);
                            player.addSound(sound);
                            break;
                        }
                    }
                } else {
                    ArrayList allSounds = Catalog.sounds;
                    String soundTag = StringsKt.trim(StringsKt.replace(soundscape, "[random]", "", false)).toString();
                    ArrayList soundList = Catalog.sounds;
                    ArrayList soundMatches = new ArrayList();
                    for (Object candidate : soundList) {
                        // Tags are matched by exact list membership, so "[random] rain" only
                        // matches sounds tagged exactly "rain".
                        if (((List) ((Sound) candidate).tags).contains(soundTag)) {
                            soundMatches.add(candidate);
                        }
                    }
                    Object pickedSound;
                    if (soundMatches.isEmpty()) {
                        pickedSound = null;
                    } else {
                        int size = soundMatches.size();
                        pickedSound = CollectionUtils.get(Random.Default.nextInt(size), soundMatches);
                    }
                    Sound randomSound = (Sound) pickedSound;
                    if (randomSound == null) {
                        randomSound = (Sound) CollectionUtils.first(soundList);
                    }
                    randomSound.selectVariation(0);
                    player.addSound(randomSound);
                }
                // The flag records which mode completed the selection: second in skip mode, first
                // otherwise.
                if (presetViewModel.getSkipMode()) {
                    presetViewModel.getFlag().setValue(Marker.second);
                } else {
                    presetViewModel.getFlag().setValue(Marker.first);
                }
                // The tracked event gets a kind-16 instance of this class, which writes the preset
                // id into the event's parameters.
                presetViewModel.tracker.trackEvent(17, new TaskDispatcher2(16, preset));
                return unit;
            }
            case 16: {
                EventParams paramsBuilder = (EventParams) input;
                paramsBuilder.put("type", "preset");
                paramsBuilder.put("value", ((Preset) receiver).presetId);
                return unit;
            }
            case 17: {
                HttpRequest httpRequest = (HttpRequest) input;
                RequestSpec table = (RequestSpec) receiver;
                // Copies the spec's base profile, schema, preferences and header map onto the
                // outgoing request before the profile header is chosen.
                httpRequest.profile = (Profile) table.baseProfile;
                SnakeComparator.configure(httpRequest, Defaults.EMPTY);
                Schema schema = (Schema) table.schema;
                RequestBuilder requestBuilder = httpRequest.builder;
                requestBuilder.setSchema(schema);
                // The preferences are joined with commas into one Prefer header, so
                // ["return=minimal", "count=exact"] becomes "return=minimal,count=exact".
                requestBuilder.setHeader("Prefer", CollectionUtils.join((List) table.preferences, ",", null, null, null, 62));
                UrlParts urlParts = httpRequest.url.parts;
                LinkedHashMap headers = (LinkedHashMap) table.headers;
                // Each spec header value becomes a one-item list, and the resulting map is
                // appended to the URL's parameters, not to the request headers.
                Map headerValues = new LinkedHashMap<>(MapUtils.capacityFor(headers.size()));
                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    headerValues.put(entry.getKey(), Collections.singletonList((String) entry.getValue()));
                }
                HeaderMap headerMap = new HeaderMap(headerValues);
                ValuesUtils.appendAll((ParameterValues) urlParts.parameters, headerMap);
                if (!"public".isEmpty()) {
                    Profile profile = httpRequest.profile;
                    // A request whose profile equals DEFAULT or ALTERNATE gets "public" in
                    // Accept-Profile; any other profile gets it in Content-Profile.
                    if (ObjectUtils.equals(profile, Profile.DEFAULT) || ObjectUtils.equals(profile, Profile.ALTERNATE)) {
                        httpRequest.headers().set("Accept-Profile", "public");
                    } else {
                        httpRequest.headers().set("Content-Profile", "public");
                    }
                }
                return unit;
            }
            case 18: {
                HostListener hostListener = (HostListener) input;
                ((Host) receiver).listener = hostListener;
                return unit;
            }
            case 19:
                // Delegates creation of the database helper to the captured factory, passing the
                // given configuration.
                return ((SupportSQLiteOpenHelper.Factory) receiver).create((SupportSQLiteOpenHelper.Configuration) input);
            case 20:
                // Kinds 20 and 21 ignore the input and return whatever the captured supplier
                // produces.
                return ((Function0) receiver).invoke();
            case 21:
                return ((Factory) receiver).invoke();
            case 22: {
                int index = (Integer) input;
                SerialDescriptor descriptor = (SerialDescriptor) receiver;
                // Gives the same output as kind 13: an element "id" whose descriptor's serial name
                // is "kotlin.Int" gives "id: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            case 23:
                ((EventParams) input).put("name", ((Named) receiver).info.name);
                return unit;
            case 24: {
                String fileName = (String) input;
                File externalFilesDir = ((Context) receiver).getExternalFilesDir(null);
                // With an external directory of /ext and the file name "a.mp4", the check is for
                // /ext/Video/a.mp4; the result is boxed because invoke returns Object.
                String directory = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
                String sep = File.separator;
                return Boolean.valueOf(new File(directory + sep + "Video" + sep + fileName).exists());
            }
            case 25: {
                Event event = (Event) input;
                ((Holder) receiver).event = event;
                return unit;
            }
            case 26: {
                ClassSerialDescriptorBuilder schemaBuilder = (ClassSerialDescriptorBuilder) input;
                TripleSerializer serializer = (TripleSerializer) receiver;
                // Elements are added in the order first, second, third, so their descriptor
                // indices are 0, 1 and 2.
                schemaBuilder.element("first", serializer.a.getDescriptor(), Collections.emptyList(), false);
                schemaBuilder.element("second", serializer.b.getDescriptor(), Collections.emptyList(), false);
                schemaBuilder.element("third", serializer.c.getDescriptor(), Collections.emptyList(), false);
                return unit;
            }
            case 27: {
                TypeProjection typeProjection = (TypeProjection) input;
                TypeRenderer typeRenderer = null;
                int variance = typeProjection.variance;
                String rendered;
                // Variance 0 is a star projection. For variance 1, 2 and 3 the type text gets no
                // prefix, "in " or "out " respectively, so variance 3 on a type rendering as
                // String gives "out String". Any other value throws.
                if (variance == 0) {
                    rendered = "*";
                } else {
                    Object type = typeProjection.type;
                    if (type instanceof TypeRenderer) {
                        typeRenderer = (TypeRenderer) type;
                    }
                    // The renderer is used only when the type is a TypeRenderer and returns
                    // non-null text; otherwise String.valueOf supplies the text.
                    if (typeRenderer == null || (rendered = typeRenderer.render(true)) == null) {
                        rendered = String.valueOf(type);
                    }
                    int ordinal = variance - 1;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NothingValueException(0);
                            }
                            rendered = "out ".concat(rendered);
                        } else {
                            rendered = "in ".concat(rendered);
                        }
                    }
                }
                return rendered;
            }
            case 28:
                ((EventParams) input).put("pattern", ((BreathingTag) receiver).getName());
                return unit;
            default: {
                // The first element of the input list is the tag list; any further elements are
                // ignored.
                Iterable tags = (List) ((List) input).get(0);
                MutableStateFlow state = ((BreathingViewModel) receiver).get_uiState();
                Object current;
                ArrayList items;
                // Rebuild the tag list, marking the first tag, until the state update succeeds.
                do {
                    current = state.getValue();
                    // Each attempt rebuilds the list from the same tags after reading the state
                    // afresh, so a concurrent change causes a retry rather than being overwritten.
                    items = new ArrayList<>(ListUtils.collectionSizeOrDefault(tags, 10));
                    int index = 0;
                    for (Object element : tags) {
                        int next = index + 1;
                        // A negative index can only come from int overflow, and it is reported as
                        // an error.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        BreathingTag tag = (BreathingTag) element;
                        // Only the first tag is marked, so tags A, B, C give items (A, true), (B,
                        // false), (C, false).
                        items.add(new TabItem(tag, index == 0));
                        index = next;
                    }
                } while (!state.compareAndSet(current, new BreathingUiState(items)));
                return unit;
            }
        }
    }
}
