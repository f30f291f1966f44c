/*
 * Packs many unrelated single-argument callbacks into one vL implementation: invoke switches on
 * the tag fixed at construction and casts target and the argument to the types that branch
 * expects. Branches cover collection printing, handlers taking a Throwable that close or cancel
 * things, serializer descriptor building, pruning of Set-valued entries, plugin setup, request
 * setup with Prefer and profile headers, and screen actions for preset selection, trial offers and
 * story loading. Most branches return Unit after side effects; others return a string, a Boolean,
 * a looked-up object or null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import app.ixraria.activity.PresetSelectionActivity;
import app.ixraria.activity.TrialActivity;
import app.ixraria.roomdb.FavoriteVideoTable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.ExceptionsKt;

public final class DispatchLambda implements vL {
    public final int tag;
    public final Object target;

    /**
     * A target whose type doesn't match the tag's branch makes invoke throw ClassCastException on
     * its first call; tags above 28 fall to the default branch.
     */
    public DispatchLambda(int i, Object obj) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object arg) {
        // Used only by the default branch, which fills it when the projected type is an OM0.
        OM0 kType = null;
        Unit unitValue = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.tag) {
            case 0:
                // Prints the collection itself as "(this Collection)" instead of recursing into
                // its own string form when it contains itself.
                if (arg == ((AbstractCollection) obj)) {
                    return "(this Collection)";
                }
                return String.valueOf(arg);
            case 1: {
                uV event = (uV) arg;
                UV receiver = (UV) obj;
                // CollectionsKt.first throws NoSuchElementException when receiver.a is empty.
                receiver.L(event, (String) CollectionsKt.first(receiver.a));
                return unitValue;
            }
            case 2: {
                Throwable error = (Throwable) arg;
                // A null Throwable, or j() returning true, leaves the target untouched.
                if (error != null && !((eg) obj).j()) {
                    ((eg) obj).c(error);
                }
                return unitValue;
            }
            case 3: {
                Throwable throwable = (Throwable) arg;
                c7 callback = (c7) obj;
                // Runs the callback whether arg holds an error or is null.
                callback.invoke();
                return unitValue;
            }
            case 4: {
                // Passes the boxed Integer index to k and casts its result to FavoriteVideoTable.
                FavoriteVideoTable join = (FavoriteVideoTable) ((GG) obj).k((Integer) arg);
                return join;
            }
            case 5: {
                Xy0 factory = (Xy0) obj;
                Oq videos = (Oq) arg;
                // getClass only forces a NullPointerException for a null target; the Oq argument
                // is never read.
                factory.getClass();
                return new Wy0(factory.s.a(null), null, null);
            }
            case 6: {
                Db0 preferences = (Db0) arg;
                tO storage = (tO) obj;
                storage.getClass();
                // Keeps only Set-valued entries that contain today's string from storage.d: each
                // such set shrinks to just that string and is counted, while a set without it has
                // its key removed. Other values are left alone. Example: three Set entries, one
                // holding today's string, end as a single entry of {today}, with the count key set
                // to 1.
                Iterator iterator = preferences.a().entrySet().iterator();
                long count = 0L;
                Map values;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    values = preferences.a;
                    if (!hasNext) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (entry.getValue() instanceof Set) {
                        ql0 key = (ql0) entry.getKey();
                        Set dates = (Set) entry.getValue();
                        String now = storage.d(System.currentTimeMillis());
                        if (dates.contains(now)) {
                            // keep only today's entry for this key
                            Object[] elements = {now};
                            HashSet singleton = new HashSet<>(1);
                            Object element = elements[0];
                            Objects.requireNonNull(element);
                            if (!singleton.add(element)) {
                                throw new IllegalArgumentException("duplicate element: " + element);
                            }
                            preferences.c(key, Collections.unmodifiableSet(singleton));
                            count += 1L;
                            continue;
                        }
                        // Removal goes straight to the map from field a, with b() called first,
                        // here and for the count key below.
                        preferences.b();
                        values.remove(key);
                    }
                }
                ql0 countKey = tO.c;
                // A count of 0 deletes the count key instead of storing 0; this branch returns
                // null, not Unit.
                if (count == 0L) {
                    preferences.b();
                    values.remove(countKey);
                } else {
                    preferences.c(countKey, count);
                }
                return null;
            }
            case 7: {
                vP client = (vP) arg;
                Wk defaultValue = new Wk(3);
                // Passes LP.a and Wk(3) to client.A.a and casts the result to wn.
                wn plugins = (wn) client.A.a(LP.a, defaultValue);
                KP plugin = (KP) obj;
                LinkedHashMap initializers = client.C.b;
                // The initializer is looked up in client.C.b by the plugin key and passed to k as
                // is; it is null when no entry exists for that key.
                Object instance = plugin.k((vL) initializers.get(plugin.getKey()));
                // d receives the client and the new instance before e records that instance under
                // the same key.
                plugin.d(client, instance);
                plugins.e(plugin.getKey(), instance);
                return unitValue;
            }
            case 8: {
                // Closes the Cf0 whether or not arg holds a Throwable.
                Throwable throwable = (Throwable) arg;
                ((Cf0) obj).close();
                return unitValue;
            }
            case 9: {
                Throwable error = (Throwable) arg;
                B30 networkEngineStateHandle = lQ.a;
                OG0 dsp = (OG0) obj;
                // A non-null error becomes the cause of an "Engine failed" CancellationException
                // passed to r; a null one calls k0 instead. Both paths log through e first.
                if (error != null) {
                    networkEngineStateHandle.e("Cancelling request because engine Job failed with error: " + error);
                    dsp.r(ExceptionsKt.CancellationException("Engine failed", error));
                } else {
                    networkEngineStateHandle.e("Cancelling request because engine Job completed");
                    dsp.k0();
                }
                return unitValue;
            }
            case 10: {
                Throwable error = (Throwable) arg;
                NA socketStateWrapper = (NA) obj;
                // Ignores the Throwable and always calls b().
                socketStateWrapper.b();
                return unitValue;
            }
            case 11: {
                Throwable throwable = (Throwable) arg;
                rE0 channelsMsg = (rE0) obj;
                // Ignores the Throwable and passes null to l.
                channelsMsg.l(null);
                return unitValue;
            }
            case 12: {
                Throwable throwable = (Throwable) arg;
                av0 responseBody = (av0) obj;
                // A null target is allowed here and simply skips the close.
                if (responseBody != null) {
                    responseBody.close();
                }
                return unitValue;
            }
            case 13: {
                int index = (Integer) arg;
                ik0 descriptor = (ik0) obj;
                // Example: index 2 with e[2] = "id" gives "id: " followed by h(2).b(). An index
                // outside e throws ArrayIndexOutOfBoundsException.
                return descriptor.e[index] + ": " + descriptor.h(index).b();
            }
            case 14: {
                wk builder = (wk) arg;
                // Passes a "type" entry with wF0.b and a "value" entry whose name embeds
                // target.a.j(), e.g. j() returning "Foo" gives
                // "kotlinx.serialization.Polymorphic<Foo>", then sets builder.b to cD.s.
                wk.a(builder, "type", wF0.b);
                wk.a(builder, "value", Lv0.i("kotlinx.serialization.Polymorphic<" + ((mk0) obj).a.j() + ">", uy0.g, new ry0[0]));
                builder.b = cD.s;
                return unitValue;
            }
            case 15: {
                Preset story = (Preset) arg;
                int stability = PresetSelectionActivity.DEFAULT_FLAG;
                PresetSelectionActivity presetSelectionActivity = (PresetSelectionActivity) obj;
                PresetSelectionViewModel presetSelectionViewModel = presetSelectionActivity.getViewModel();
                AudioSessionController player = (AudioSessionController) ComponentManager.app(presetSelectionActivity).playerControllerProvider.get();
                // getSkipMode is read again after the preference write and at the end, so each
                // check sees its value at that moment.
                boolean playing = presetSelectionViewModel.getSkipMode();
                String presetId = story.presetId;
                if (playing) {
                    // A missing or null stored value counts as "skip".
                    String oldPreset = PrefsHolder.prefs.getString("selected_preset", "skip");
                    // selecting the active preset again while playing clears it
                    if (Intrinsics.areEqual(presetId, oldPreset != null ? oldPreset : "skip")) {
                        SharedPreferences.Editor edit = PrefsHolder.prefs.edit();
                        edit.putString("selected_preset", "skip");
                        edit.apply();
                        presetSelectionViewModel.refreshSelection(presetSelectionViewModel.getSkipMode());
                        return unitValue;
                    }
                }
                // Any other selection is stored before tracks change, so the new preset id is
                // saved even if no matching track is found.
                SharedPreferences.Editor edit2 = PrefsHolder.prefs.edit();
                edit2.putString("selected_preset", presetId);
                edit2.apply();
                boolean stillPlaying = presetSelectionViewModel.getSkipMode();
                String narrationName = story.narration;
                String soundScapeName = story.soundscape;
                // With getSkipMode false, matches are selected on the catalog objects and recorded
                // in the narration_off and sound_scape_off flags; with it true, the same lookups
                // also start or stop playback through player.
                if (!stillPlaying) {
                    // "off" matches in any letter case, while "random" and track names must match
                    // exactly, since the third argument of StringsKt.equals is ignoreCase.
                    if (StringsKt.equals(narrationName, "off", true)) {
                        SharedPreferences prefs = PrefsHolder.prefs;
                        PrefsEditor.putBoolean(prefs, "narration_off", true);
                    } else if (!StringsKt.equals(narrationName, "random", false)) {
                        // Finds the first narration with a track named narrationName and selects
                        // that track, passing 2 as the last argument; a narration with no match is
                        // set to null so the loop moves on. Example: narrations A with tracks x, y
                        // and B with z, name "z": A yields -1, B yields index 0, so
                        // Narration.selectTrack(B, 0, 2) runs and the loop stops.
                        for (Narration narration : (ArrayList<Narration>) Catalog.narrations) {
                            Iterator it = narration.tracks.iterator();
                            int index = 0;
                            while (true) {
                                if (!it.hasNext()) {
                                    index = -1;
                                    break;
                                } else if (StringsKt.equals(((AudioTrack) it.next()).name, narrationName, false)) {
                                    break;
                                } else {
                                    index++;
                                }
                            }
                            if (index != -1) {
                                Narration.selectTrack(narration, index, 2);
                            } else {
                                narration = null;
                            }
                            if (narration != null) {
                                break;
                            }
                        }
                        // narration_off becomes false even when no track matched.
                        SharedPreferences prefs = PrefsHolder.prefs;
                        PrefsEditor.putBoolean(prefs, "narration_off", false);
                    } else {
                        ArrayList soundScapes = Catalog.soundScapes;
                        // The random branch asks Catalog.pickNarration for a narration and selects
                        // its track 0, passing 3 as the last argument.
                        Narration.selectTrack(Catalog.pickNarration(StringsKt.trim(StringsKt.replace(narrationName, "[random]", "", false)).toString()), 0, 3);
                        SharedPreferences prefs = PrefsHolder.prefs;
                        PrefsEditor.putBoolean(prefs, "narration_off", false);
                    }
                    if (StringsKt.equals(soundScapeName, "off", true)) {
                        SharedPreferences prefs2 = PrefsHolder.prefs;
                        PrefsEditor.putBoolean(prefs2, "sound_scape_off", true);
                    } else if (!StringsKt.equals(soundScapeName, "random", false)) {
                        // Same first-match search over soundscape variations; selectTrack takes
                        // only the index here.
                        for (SoundScape soundScape : (ArrayList<SoundScape>) Catalog.soundScapes) {
                            Iterator it = soundScape.variations.iterator();
                            int index = 0;
                            while (true) {
                                if (!it.hasNext()) {
                                    index = -1;
                                    break;
                                } else if (StringsKt.equals(((AudioTrack) it.next()).name, soundScapeName, false)) {
                                    break;
                                } else {
                                    index++;
                                }
                            }
                            if (index != -1) {
                                soundScape.selectTrack(index);
                            } else {
                                soundScape = null;
                            }
                            if (soundScape != null) {
                                break;
                            }
                        }
                        SharedPreferences prefs3 = PrefsHolder.prefs;
                        PrefsEditor.putBoolean(prefs3, "sound_scape_off", false);
                    } else {
                        ArrayList soundScapes = Catalog.soundScapes;
                        // The random branch selects variation 0 of the soundscape returned by
                        // Catalog.pickSoundScape.
                        SoundScape soundScape2 = Catalog.pickSoundScape(StringsKt.trim(StringsKt.replace(soundScapeName, "[random]", "", false)).toString());
                        SoundScapeCompanion companion = SoundScape.Companion;
                        soundScape2.selectTrack(0);
                        SharedPreferences prefs4 = PrefsHolder.prefs;
                        PrefsEditor.putBoolean(prefs4, "sound_scape_off", false);
                    }
                } else {
                    if (StringsKt.equals(narrationName, "off", true)) {
                        // In skip mode "off" stops narration through the player instead of writing
                        // a flag.
                        player.turnNarrationOff();
                    } else if (!StringsKt.equals(narrationName, "random", false)) {
                        Object next3 = null;
                        for (Narration narration2 : (ArrayList<Narration>) Catalog.narrations) {
                            Iterator it3 = narration2.tracks.iterator();
                            int index = 0;
                            while (true) {
                                if (!it3.hasNext()) {
                                    index = -1;
                                    break;
                                } else if (StringsKt.equals(((AudioTrack) it3.next()).name, narrationName, false)) {
                                    break;
                                } else {
                                    index++;
                                }
                            }
                            if (index != -1) {
                                Narration.selectTrack(narration2, index, 2);
                            } else {
                                narration2 = null;
                            }
                            // next3 ends as the matching narration, or null when none matched,
                            // because the last pass set narration2 to null; only a match is
                            // played.
                            next3 = narration2;
                            if (narration2 != null) {
                                break;
                            }
                        }
                        if (next3 != null) {
                            player.playNarration((Narration) next3, true);
                        }
                    } else {
                        ArrayList soundScapes = Catalog.soundScapes;
                        Narration narration3 = Catalog.pickNarration(StringsKt.trim(StringsKt.replace(narrationName, "[random]", "", false)).toString());
                        Narration.selectTrack(narration3, 0, 3);
                        player.playNarration(narration3, true);
                    }
                    if (StringsKt.equals(soundScapeName, "off", true)) {
                        player.turnSoundScapeOff();
                    } else if (!StringsKt.equals(soundScapeName, "random", false)) {
                        SoundScape soundScape2 = null;
                        for (SoundScape next4 : (ArrayList<SoundScape>) Catalog.soundScapes) {
                            Iterator it4 = next4.variations.iterator();
                            int index = 0;
                            while (true) {
                                if (!it4.hasNext()) {
                                    index = -1;
                                    break;
                                } else if (StringsKt.equals(((AudioTrack) it4.next()).name, soundScapeName, false)) {
                                    break;
                                } else {
                                    index++;
                                }
                            }
                            if (index != -1) {
                                next4.selectTrack(index);
                            } else {
                                next4 = null;
                            }
                            soundScape2 = next4;
                            if (soundScape2 != null) {
                                break;
                            }
                        }
                        // As with narration, playback starts only when some soundscape had a
                        // matching variation.
                        if (soundScape2 != null) {
                            player.playSoundScape(soundScape2, true);
                        }
                    } else {
                        ArrayList soundScapes = Catalog.soundScapes;
                        SoundScape soundScape3 = Catalog.pickSoundScape(StringsKt.trim(StringsKt.replace(soundScapeName, "[random]", "", false)).toString());
                        SoundScapeCompanion companion = SoundScape.Companion;
                        soundScape3.selectTrack(0);
                        player.playSoundScape(soundScape3, true);
                    }
                }
                // State follows the playing flag after the change: PLAYING (Marker.second) while
                // playing, SAVED (Marker.first) otherwise.
                if (presetSelectionViewModel.getSkipMode()) {
                    presetSelectionViewModel.getFlag().setValue(Marker.second);
                } else {
                    presetSelectionViewModel.getFlag().setValue(Marker.first);
                }
                // Tag 16 fills the event properties with type "preset" and the preset id.
                DispatchLambda lambda = new DispatchLambda(16, story);
                presetSelectionViewModel.tracker.trackEvent(17, lambda);
                return unitValue;
            }
            case 16: {
                EventParams properties = (EventParams) arg;
                properties.put("type", "preset");
                properties.put("value", ((Preset) obj).presetId);
                return unitValue;
            }
            case 17: {
                iQ supaActivity3HttpClient = (iQ) arg;
                hb0 request = (hb0) obj;
                // Copies the method from request.v into field b before it is read for the profile
                // header below.
                supaActivity3HttpClient.b = (VP) request.v;
                CM0.k(supaActivity3HttpClient, Kp.a);
                nO method = (nO) request.u;
                supaActivity3HttpClient.c.M0(method);
                // Prefer gets every entry of request.w joined by commas with no prefix, suffix or
                // limit, e.g. ["a", "b"] gives "a,b".
                supaActivity3HttpClient.c.h1("Prefer", CollectionsKt.joinToString((List) request.w, ",", "", "", -1, "...", null));
                xt0 url = supaActivity3HttpClient.a.j;
                LinkedHashMap params = (LinkedHashMap) request.t;
                // Each single string parameter becomes a one-element list, e.g. id → "5" becomes
                // id → ["5"], before the map is handed to ig0.f with url.t.
                Map multiValues = new LinkedHashMap(MapsKt.mapCapacity(params.size()));
                Iterator it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    multiValues.put(entry.getKey(), Collections.singletonList((String) entry.getValue()));
                }
                ig0.f((mO) url.t, new uh0(multiValues));
                String schema = "public";
                // schema is the constant "public", so this check always passes.
                if (!StringsKt.isBlank(schema)) {
                    VP requestMethod = supaActivity3HttpClient.b;
                    // VP.b and VP.d put the schema in Accept-Profile; any other method puts it in
                    // Content-Profile.
                    if (!Intrinsics.areEqual(requestMethod, VP.b) && !Intrinsics.areEqual(requestMethod, VP.d)) {
                        supaActivity3HttpClient.a().L0("Content-Profile", schema);
                    } else {
                        supaActivity3HttpClient.a().L0("Accept-Profile", schema);
                    }
                }
                return unitValue;
            }
            case 18: {
                aH0 parcelable = (aH0) arg;
                Cv0 parcelable2 = (Cv0) obj;
                parcelable2.h = parcelable;
                return unitValue;
            }
            case 19: {
                tu syncDatabase = (tu) arg;
                Iv0 database = (Iv0) obj;
                // Delegates to target.createOpenHelper with the tu argument and returns its
                // result.
                return database.createOpenHelper(syncDatabase);
            }
            case 20: {
                nw0 ignored = (nw0) arg;
                // The nw0 argument is ignored; the result is whatever the Function0 returns.
                return ((Function0) obj).invoke();
            }
            case 21:
                return ((C0) obj).invoke();
            case 22: {
                int index = (Integer) arg;
                ty0 descriptor = (ty0) obj;
                // Same format as tag 13, but names come from f and descriptors from g, e.g. "id: "
                // followed by g[index].b().
                return descriptor.f[index] + ": " + descriptor.g[index].b();
            }
            case 23:
                ((EventParams) arg).put("name", ((EventSource) obj).item.name);
                return unitValue;
            case 24: {
                List list = (List) arg;
                // The key is read with a default of true, so a missing value counts as a first
                // launch; the list argument is ignored.
                boolean firstLaunch = PrefsHolder.prefs.getBoolean("first_time_lunch", true);
                StoryLoaderViewModel storyLoaderViewModel = (StoryLoaderViewModel) obj;
                // A first launch records event 29 and emits FIRST_LAUNCH without loading stories;
                // otherwise LoadStoriesTask runs in the view model's scope.
                if (firstLaunch) {
                    storyLoaderViewModel.getSettings().trackEvent(29, null);
                    storyLoaderViewModel.getMutableState().tryEmit(StoryLoaderState.FIRST_LAUNCH);
                } else {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(storyLoaderViewModel), null, 0, new LoadStoriesTask(storyLoaderViewModel, null), 3);
                }
                return unitValue;
            }
            case 25: {
                String fileName = (String) arg;
                // True only for a non-blank name that is an existing regular file under the
                // external files directory's Video folder, e.g. "a.mp4" checks <dir>/Video/a.mp4.
                // Passing null to getExternalFilesDir asks for the app's root external files
                // directory.
                if (!StringsKt.isBlank(fileName)) {
                    String absolutePath = null;
                    File applicationRoot = ((Context) obj).getExternalFilesDir(absolutePath);
                    if (applicationRoot != null) {
                        absolutePath = applicationRoot.getAbsolutePath();
                    }
                    if (new File(absolutePath + File.separator + "Video" + File.separator + fileName).isFile()) {
                        return true;
                    }
                }
                return false;
            }
            case 26: {
                uV event2 = (uV) arg;
                ((is0) obj).s = event2;
                return unitValue;
            }
            case 27: {
                String productId = (String) arg;
                int stability = TrialActivity.defaultFlags;
                TrialActivity trialActivity = (TrialActivity) obj;
                TrialViewModel trialViewModel = trialActivity.getTrialViewModel();
                // A cached offer is selected at once; otherwise the state is set to loading and
                // LoadOfferTask fetches it.
                Lv0 offer = trialViewModel.offers.find(productId);
                if (offer != null) {
                    trialViewModel.select(offer);
                } else {
                    StateFlowHolder state;
                    Object current;
                    // mark the state as loading before fetching
                    do {
                        // compareAndSet is retried with a freshly read value until no other update
                        // came in between, so concurrent changes to other state fields are kept.
                        state = trialViewModel.uiState;
                    } while (!state.compareAndSet(current = state.getValue(), TrialUiState.withLoading((TrialUiState) current, true)));
                    TaskRunner.launch(trialViewModel, new SuspendTask[]{new LoadOfferTask(trialViewModel, productId, null)}, new TrialViewModelCallback(trialViewModel, 2), new TrialViewModelCallback(trialViewModel, 3));
                }
                return unitValue;
            }
            case 28: {
                wk builder = (wk) arg;
                QL0 serializer = (QL0) obj;
                // Passes the three element descriptors in the order first, second, third.
                wk.a(builder, "first", serializer.a.getDescriptor());
                wk.a(builder, "second", serializer.b.getDescriptor());
                wk.a(builder, "third", serializer.c.getDescriptor());
                return unitValue;
            }
            default: {
                OY projection = (OY) arg;
                ((OM0) obj).getClass();
                // Variance 0 prints as "*"; otherwise mC0.y gives an ordinal: 0 prints the bare
                // name, 1 prefixes "in ", 2 prefixes "out ", and any other value throws. Example:
                // ordinal 2 with name "T" gives "out T".
                int variance = projection.a;
                if (variance == 0) {
                    return "*";
                }
                HY type = projection.b;
                if (type instanceof OM0) {
                    kType = (OM0) type;
                }
                // The name comes from l(true) for an OM0 type and from String.valueOf otherwise,
                // which yields "null" for a null type.
                String name = kType != null ? kType.l(true) : null;
                if (name == null) {
                    name = String.valueOf(type);
                }
                int ordinal = mC0.y(variance);
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            return "out ".concat(name);
                        }
                        throw new NothingValueException(0);
                    } else {
                        return "in ".concat(name);
                    }
                }
                return name;
            }
        }
    }
}
