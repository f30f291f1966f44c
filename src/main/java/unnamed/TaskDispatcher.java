/*
 * Packs many small callbacks into one Invokable: kind picks the behaviour, target and argument are
 * the two values it captured, and invoke's p0 is the input supplied at call time. The behaviours
 * include row inserts through DAO insertion adapters, a query and two updates on the workspec
 * table, and lock-free updates of view model state flows. Others forward values into producer
 * channels, build a key/value serial descriptor or chain two invokables. Two constructors fix kind
 * 12 or 6 for the soundscape and music view models, while the third takes any kind. Every failure
 * inside invoke propagates unchecked through rethrow$.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.work.BackoffPolicy;
import androidx.work.ContentUriTriggers;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTag;
import androidx.work.impl.model.WorkTypeConverters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.reflect.KClass;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class TaskDispatcher implements Invokable {
    /**
     * Selects the branch in invoke; values 0 to 22 have their own cases and any other value falls
     * through to the WorkTag insert at the end.
     */
    public final int kind;
    /**
     * Its type depends on kind and is only checked by the casts in invoke, so a mismatch shows up
     * as ClassCastException when invoked, not when constructed.
     */
    public final Object target;
    public final Object argument;

    public TaskDispatcher(SoundscapeListViewModel tc, EnumValue tag) {
        this.kind = 12;
        this.target = tc;
        // The cast makes a tag that is not an Enum fail here at construction rather than later in
        // invoke.
        this.argument = (Enum) tag;
    }

    public TaskDispatcher(MusicBrowseViewModel mc, EnumValue tag) {
        this.kind = 6;
        this.target = mc;
        this.argument = (Enum) tag;
    }

    public TaskDispatcher(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p0) {
        // Most kinds return Unit; kinds 14, 20 and 22 return the value produced by the work they
        // do.
        try {
            switch (this.kind) {
                case 0:
                    Dependency_Impl dependencyDao_Impl = (Dependency_Impl) this.target;
                    Dependency dependency = (Dependency) this.argument;
                    DbConnection connection = (DbConnection) p0;
                    // Kinds 0, 9, 15, 17, 18, 19 and the fallback share this shape: target is a
                    // DAO, argument is the row, and p0 is the connection the insert runs on.
                    dependencyDao_Impl.insertionAdapter.insert(connection, dependency);
                    return Unit.INSTANCE;
                case 1:
                    HandlerHolder handlerHolder = (HandlerHolder) this.target;
                    DelayedRunnable task = (DelayedRunnable) this.argument;
                    Throwable it = (Throwable) p0;
                    // p0 is cast as the cause but not read; the call only removes the pending task
                    // from the handler's queue.
                    handlerHolder.handler.removeCallbacks(task);
                    return Unit.INSTANCE;
                case 2:
                    Invokable first = (Invokable) this.target;
                    // The first invokable is optional and runs before the second, both receiving
                    // the same input; a null second invokable throws.
                    if (first != null) {
                        first.invoke(p0);
                    }
                    ((Invokable) this.argument).invoke(p0);
                    return Unit.INSTANCE;
                case 3:
                    ClassSerialDescriptorBuilder $this$buildClassSerialDescriptor = (ClassSerialDescriptorBuilder) p0;
                    // Both elements carry no annotations and are marked not optional, the key
                    // taking target's descriptor and the value taking argument's.
                    $this$buildClassSerialDescriptor.element("key", ((KSerializer) this.target).getDescriptor(), Collections.emptyList(), false);
                    $this$buildClassSerialDescriptor.element("value", ((KSerializer) this.argument).getDescriptor(), Collections.emptyList(), false);
                    return Unit.INSTANCE;
                case 4:
                    Throwable it2 = (Throwable) p0;
                    ((ReportHelper) this.argument).getClass();
                    ((ReportSink) this.target).flush(null);
                    return Unit.INSTANCE;
                case 5:
                    EventParams $this$writeFields = (EventParams) p0;
                    NarrationDetailViewModel narrationDetailViewModel = (NarrationDetailViewModel) this.target;
                    // Writes two fields: the story name from the view model and the narrator
                    // string from argument.
                    $this$writeFields.put("name", narrationDetailViewModel.getStory().name);
                    $this$writeFields.put("narrator", (String) this.argument);
                    return Unit.INSTANCE;
                case 6:
                    // p0 is a list whose first element holds the new items.
                    List newItems = (List) ((List) p0).get(0);
                    MutableStateFlow f = ((MusicBrowseViewModel) this.target).get_state();
                    Iterable $this$map$iv = ((MusicBrowseUiState) f.getValue()).tags;
                    Iterable $this$mapTo$iv$iv = $this$map$iv;
                    // Rebuilds the tag list: each TagItem becomes a new TagItem whose selected
                    // flag is ObjectUtils.same of its tag and argument, while other items stay as
                    // they are. For tags A and B with argument B, the flags come out false then
                    // true.
                    Collection destination$iv$iv = new ArrayList(ListUtils.collectionSizeOrDefault($this$mapTo$iv$iv, 10));
                    for (Object item$iv$iv : $this$mapTo$iv$iv) {
                        ListItem it3 = (ListItem) item$iv$iv;
                        destination$iv$iv.add(it3 instanceof TagItem ? new TagItem((EnumValue) ((TagItem) it3).tag, ObjectUtils.same(((TagItem) it3).tag, (Enum) this.argument)) : it3);
                    }
                    ArrayList tags = (ArrayList) destination$iv$iv;
                    // Retries until compareAndSet succeeds, copying the latest state on each try
                    // so a concurrent change is not overwritten; tags was built once from the
                    // state read before the loop.
                    while (true) {
                        Object prev = f.getValue();
                        MusicBrowseUiState $this$copy$default$iv = (MusicBrowseUiState) prev;
                        MusicBrowseUiState musicItemsState = MusicBrowseUiState.copy($this$copy$default$iv, newItems, tags, null, true, 4);
                        if (f.compareAndSet(prev, musicItemsState)) {
                            return Unit.INSTANCE;
                        }
                    }
                case 7:
                    List results = (List) ((List) p0).get(0);
                    MusicBrowseViewModel mc = (MusicBrowseViewModel) this.target;
                    while (true) {
                        MutableStateFlow f2 = mc.get_state();
                        Object prev2 = f2.getValue();
                        MusicBrowseUiState $this$copy$default$iv2 = (MusicBrowseUiState) prev2;
                        // Stores the results with argument passed as the string value in the third
                        // slot; the loop re-reads the state flow on every attempt.
                        MusicBrowseUiState musicItemsState2 = MusicBrowseUiState.copy($this$copy$default$iv2, results, null, (String) this.argument, true, 2);
                        if (f2.compareAndSet(prev2, musicItemsState2)) {
                            return Unit.INSTANCE;
                        }
                    }
                case 8:
                    Event it4 = (Event) p0;
                    ((SignalHolder) this.target).clear(null);
                    ChannelsKt.trySendBlocking((ProducerScope) this.argument, it4);
                    return Unit.INSTANCE;
                case 9:
                    Preference_Impl preferenceDao_Impl = (Preference_Impl) this.target;
                    Preference preference = (Preference) this.argument;
                    DbConnection connection2 = (DbConnection) p0;
                    preferenceDao_Impl.insertionAdapter.insert(connection2, preference);
                    return Unit.INSTANCE;
                case 10:
                    Object it5 = p0;
                    // Only items of the target class are sent on. Others are dropped, with the
                    // same Unit result.
                    if (((KClass) this.target).isInstance(it5)) {
                        ChannelsKt.trySendBlocking((ProducerScope) this.argument, it5);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                case 11:
                    // p0 is the chosen index boxed as Integer, so a null input throws on unboxing.
                    int idx = ((Integer) p0).intValue();
                    SoundScapeDetailFragment this$0 = (SoundScapeDetailFragment) this.target;
                    SoundScapeDetailViewModel c = this$0.getViewModel();
                    // The view model keeps the chosen variation for later plays, shows its name
                    // (none for an index outside the list) and plays it if the soundscape plays.
                    c.selectVariation(idx);
                    // The dialog closes only after the choice is made.
                    SelectionDialogFragment this$02 = (SelectionDialogFragment) this.argument;
                    this$02.setState(false, false);
                    return Unit.INSTANCE;
                case 12:
                    List newItems2 = (List) ((List) p0).get(0);
                    // Same steps as kind 6, applied to the soundscape list state: tags are
                    // reselected from argument, then stored with the new items in a compareAndSet
                    // loop.
                    MutableStateFlow f3 = ((SoundscapeListViewModel) this.target).getInternalState();
                    Iterable $this$map$iv2 = ((SoundscapeUiState) f3.getValue()).tagItems;
                    Iterable $this$mapTo$iv$iv2 = $this$map$iv2;
                    Collection destination$iv$iv2 = new ArrayList(ListUtils.collectionSizeOrDefault($this$mapTo$iv$iv2, 10));
                    for (Object item$iv$iv2 : $this$mapTo$iv$iv2) {
                        ListItem it6 = (ListItem) item$iv$iv2;
                        destination$iv$iv2.add(it6 instanceof TagItem ? new TagItem((EnumValue) ((TagItem) it6).tag, ObjectUtils.same(((TagItem) it6).tag, (Enum) this.argument)) : it6);
                    }
                    ArrayList tags2 = (ArrayList) destination$iv$iv2;
                    while (true) {
                        Object prev4 = f3.getValue();
                        SoundscapeUiState $this$copy$default$iv = (SoundscapeUiState) prev4;
                        SoundscapeUiState soundscapeItemsState = SoundscapeUiState.copy($this$copy$default$iv, newItems2, tags2, null, true, 4);
                        if (f3.compareAndSet(prev4, soundscapeItemsState)) {
                            return Unit.INSTANCE;
                        }
                    }
                case 13:
                    List results2 = (List) ((List) p0).get(0);
                    SoundscapeListViewModel tc = (SoundscapeListViewModel) this.target;
                    while (true) {
                        MutableStateFlow f4 = tc.getInternalState();
                        Object prev5 = f4.getValue();
                        SoundscapeUiState $this$copy$default$iv4 = (SoundscapeUiState) prev5;
                        // Same steps as kind 7, applied to the soundscape list state with argument
                        // as the string value.
                        SoundscapeUiState soundscapeItemsState2 = SoundscapeUiState.copy($this$copy$default$iv4, results2, null, (String) this.argument, true, 2);
                        if (f4.compareAndSet(prev5, soundscapeItemsState2)) {
                            return Unit.INSTANCE;
                        }
                    }
                case 14:
                    WorkRequest workRequest = (WorkRequest) p0;
                    // Returns whatever the target returns for the request and argument, not Unit.
                    return ((Invoker) this.target).invokeWithState(workRequest, this.argument);
                case 15:
                    SystemIdInfo_Impl systemIdInfoDao_Impl = (SystemIdInfo_Impl) this.target;
                    SystemIdInfo systemIdInfo = (SystemIdInfo) this.argument;
                    DbConnection connection3 = (DbConnection) p0;
                    systemIdInfoDao_Impl.insertionAdapter.insert(connection3, systemIdInfo);
                    return Unit.INSTANCE;
                case 16:
                    List info = (List) p0;
                    TrialViewModel l = (TrialViewModel) this.target;
                    while (true) {
                        StateFlowHolder h = l.uiState;
                        Object prev6 = h.getValue();
                        TrialUiState $this$copy$default$iv5 = (TrialUiState) prev6;
                        // Only the loading flag changes, to false; the event is emitted once, and
                        // only after the swap succeeds.
                        TrialUiState scheduleState = TrialUiState.withLoading($this$copy$default$iv5, false);
                        boolean z4 = h.compareAndSet(prev6, scheduleState);
                        if (z4) {
                            EventChannel eventChannel = l.events;
                            eventChannel.emit(new UpdateEvent((String) this.argument));
                            return Unit.INSTANCE;
                        }
                    }
                case 17:
                    WorkName_Impl workNameDao_Impl = (WorkName_Impl) this.target;
                    WorkName workName = (WorkName) this.argument;
                    DbConnection connection4 = (DbConnection) p0;
                    workNameDao_Impl.insertionAdapter.insert(connection4, workName);
                    return Unit.INSTANCE;
                case 18:
                    WorkProgress_Impl workProgressDao_Impl = (WorkProgress_Impl) this.target;
                    WorkProgress workProgress = (WorkProgress) this.argument;
                    DbConnection connection5 = (DbConnection) p0;
                    workProgressDao_Impl.insertionAdapter.insert(connection5, workProgress);
                    return Unit.INSTANCE;
                case 19:
                    WorkSpec_Impl workSpecDao_Impl = (WorkSpec_Impl) this.target;
                    WorkSpec workSpec = (WorkSpec) this.argument;
                    DbConnection connection6 = (DbConnection) p0;
                    workSpecDao_Impl.insertionAdapter.insert(connection6, workSpec);
                    return Unit.INSTANCE;
                case 20:
                    // Despite its name, target is the tag value bound to the single placeholder,
                    // not SQL text; argument is the DAO used to fill related rows.
                    String sql = (String) this.target;
                    WorkSpec_Impl workSpecDao2 = (WorkSpec_Impl) this.argument;
                    DbConnection connection7 = (DbConnection) p0;
                    DbStatement prepare2 = connection7.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN\n            (SELECT work_spec_id FROM worktag WHERE tag=?)");
                    ArrayList result;
                    try {
                        prepare2.bindText(1, sql);
                        ArrayMap tagMap = new ArrayMap(0);
                        ArrayMap prerequisiteMap = new ArrayMap(0);
                        // First pass collects the ids whose related rows are loaded in bulk
                        while (prepare2.step()) {
                            String curId = prepare2.getText(0);
                            // containsKey keeps one list per id, so an id returned twice does not
                            // get its list replaced.
                            if (!tagMap.containsKey(curId)) {
                                tagMap.put(curId, new ArrayList());
                            }
                            String curId2 = prepare2.getText(0);
                            if (!prerequisiteMap.containsKey(curId2)) {
                                prerequisiteMap.put(curId2, new ArrayList());
                            }
                        }
                        // reset rewinds the statement so the second pass reads the same rows
                        // again, now that the related lists can be filled.
                        prepare2.reset();
                        // Filling happens between the passes, so each WorkInfoPojo receives tag
                        // and prerequisite lists that are already loaded.
                        workSpecDao2.fillTags(connection7, tagMap);
                        workSpecDao2.fillPrerequisites(connection7, prerequisiteMap);
                        result = new ArrayList();
                        while (prepare2.step()) {
                            String tmpId = prepare2.getText(0);
                            // Column indexes follow the SELECT list: 0 is id, 1 state, 2 output,
                            // and so on up to 22 for stop_reason.
                            WorkInfo.State tmpState = WorkTypeConverters.intToState((int) prepare2.getLong(1));
                            byte[] blob = prepare2.getBlob(2);
                            Data tmpOutput = Data.EMPTY;
                            Data tmpOutput2 = Data.fromByteArray(blob);
                            int tmpRunAttemptCount = (int) prepare2.getLong(3);
                            int tmpGeneration = (int) prepare2.getLong(4);
                            long tmpInitialDelay = prepare2.getLong(14);
                            long tmpIntervalDuration = prepare2.getLong(15);
                            long tmpFlexDuration = prepare2.getLong(16);
                            BackoffPolicy backoffPolicyFromInt = WorkTypeConverters.intToBackoffPolicy((int) prepare2.getLong(17));
                            long tmpBackoffDelay = prepare2.getLong(18);
                            long tmpLastEnqueueTime = prepare2.getLong(19);
                            int tmpPeriodCount = (int) prepare2.getLong(20);
                            long tmpNextScheduleTimeOverride = prepare2.getLong(21);
                            int tmpStopReason = (int) prepare2.getLong(22);
                            NetworkType networkTypeFromInt = WorkTypeConverters.intToNetworkType((int) prepare2.getLong(5));
                            byte[] networkRequest = prepare2.getBlob(6);
                            // Columns 7 to 10 store booleans as integers; any non-zero value reads
                            // as true.
                            boolean z = (int) prepare2.getLong(7) != 0;
                            boolean z2 = (int) prepare2.getLong(8) != 0;
                            boolean z3 = (int) prepare2.getLong(9) != 0;
                            boolean z4 = (int) prepare2.getLong(10) != 0;
                            long tmpContentUpdateDelay = prepare2.getLong(11);
                            long tmpContentMaxDelay = prepare2.getLong(12);
                            ContentUriTriggers tmpContentUris = WorkTypeConverters.byteArrayToContentUriTriggers(prepare2.getBlob(13));
                            // Columns 5 to 13 go into the Constraints, while the other columns go
                            // straight into the record.
                            Constraints tmpConstraints = new Constraints(networkRequest, networkTypeFromInt, z, z2, z3, z4, tmpContentUpdateDelay, tmpContentMaxDelay, tmpContentUris);
                            List tmpTags = (List) MapUtils.getValue(tagMap, prepare2.getText(0));
                            List tmpPrerequisiteIds = (List) MapUtils.getValue(prerequisiteMap, prepare2.getText(0));
                            WorkInfoPojo item = new WorkInfoPojo(tmpId, tmpState, tmpOutput2, tmpInitialDelay, tmpIntervalDuration, tmpFlexDuration, tmpConstraints, tmpRunAttemptCount, backoffPolicyFromInt, tmpBackoffDelay, tmpLastEnqueueTime, tmpPeriodCount, tmpGeneration, tmpNextScheduleTimeOverride, tmpStopReason, tmpTags, tmpPrerequisiteIds);
                            result.add(item);
                        }
                    } finally {
                        // Runs even when a read or conversion throws, so the statement is always
                        // closed before the call returns.
                        prepare2.close();
                    }
                    // A tag with no matching rows gives an empty list.
                    return result;
                case 21:
                    Data output = (Data) this.target;
                    String id = (String) this.argument;
                    DbConnection connection8 = (DbConnection) p0;
                    DbStatement prepare3 = connection8.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        Data data = Data.EMPTY;
                        // The Data goes in as its byte form into the output column of the row with
                        // that id, and the statement steps once.
                        prepare3.bindBlob(1, Data.toByteArrayInternal(output));
                        prepare3.bindText(2, id);
                        prepare3.step();
                        return Unit.INSTANCE;
                    } finally {
                        prepare3.close();
                    }
                case 22:
                    WorkInfo.State state = (WorkInfo.State) this.target;
                    String workSpecId = (String) this.argument;
                    DbConnection sqlDatabase = (DbConnection) p0;
                    DbStatement prepare = sqlDatabase.prepare("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        prepare.bindLong(1, WorkTypeConverters.stateToInt(state));
                        prepare.bindText(2, workSpecId);
                        prepare.step();
                        // Returns, boxed, the value WorkCounter.changes reports for this
                        // connection after the update has run.
                        int i3 = WorkCounter.changes(sqlDatabase);
                        return Integer.valueOf(i3);
                    } finally {
                        prepare.close();
                    }
            }
            // Reached only for a kind that none of the cases above matched.
            WorkTag_Impl workTagDao_Impl = (WorkTag_Impl) this.target;
            WorkTag workTag = (WorkTag) this.argument;
            DbConnection connection9 = (DbConnection) p0;
            workTagDao_Impl.insertionAdapter.insert(connection9, workTag);
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
