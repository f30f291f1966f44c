/*
 * Turns player, media-load and session callbacks into listener events, each stamped with a
 * PlaybackEventTime. Every handler picks an event time from the tracker in mediaPeriodQueue (the
 * current period, the reading period, or a period named by the callback). It then passes that
 * time, an int flag and a ListenerEvent to sendEvent, which records the time per flag and
 * dispatches through listeners. Event times come from generateEventTime and generateEventTimeFor,
 * which read the player, so setPlayer must run before any callback arrives. The discontinuity and
 * timeline handlers update the tracker's currentId first, so their own event is stamped against
 * the new state.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;

public final class AnalyticsCollector implements SheetBuilder, MediaLoadListener, SessionListener {

    /**
     * Only null-checked in generateEventTimeFor and used by setPlayer to create the handler; the
     * event timestamps themselves come from SystemClock.elapsedRealtime.
     */
    public final PlaybackClock clock;

    /**
     * Tracks the queue, the current, reading and playing period ids and a timeline per period id;
     * it is built around the same Window2 object held in period, so both write into one scratch
     * instance.
     */
    public final PresetItemBinding mediaPeriodQueue;

    /**
     * Null until setPlayer; every event-time method dereferences it, so a callback that arrives
     * before setPlayer throws NullPointerException.
     */
    public PlaybackPlayer player;

    /**
     * Starts bound to the constructing thread's looper and is replaced in setPlayer by a registry
     * on the player's looper that keeps the registered listeners.
     */
    public ListenerRegistry listeners;

    /**
     * Scratch object refilled by timeline.getWindow when an event needs a window's default
     * position; its contents are meaningful only right after that call.
     */
    public final Period window;
    /**
     * Scratch object refilled by getPeriod to find a period's windowIndex; the same instance is
     * handed to mediaPeriodQueue.
     */
    public final Window2 period;
    /**
     * Cleared when a position discontinuity with reason 1 arrives.
     */
    public boolean released;
    /**
     * Most recent event time per flag; each sendEvent overwrites the entry, so handlers sharing a
     * flag (10 or 27) leave whichever fired last.
     */
    public final SparseArray eventTimes;
    /**
     * Created in setPlayer from clock on the player's looper.
     */
    public HandlerWrapper handler;

    public AnalyticsCollector(PlaybackClock clock) {
        clock.getClass();
        this.clock = clock;
        String str = MediaUtil.DEVICE_DESCRIPTION;
        Looper myLooper = Looper.myLooper();
        // A thread without a looper falls back to the main looper, so the initial registry always
        // has one.
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        this.listeners = new ListenerRegistry(myLooper, clock, new PlayerEvent(2));
        this.period = new Window2();
        this.window = new Period();
        this.mediaPeriodQueue = new PresetItemBinding(this.period);
        this.eventTimes = new SparseArray();
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean z) {
        sendEvent(generateCurrentPlayerEventTime(), 9, new PlayerEvent(9));
    }

    @Override
    public final void onLoadError(int i, MediaPeriodId mediaPeriodId, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z) {
        // The event carries the load info, load data, exception and the boolean passed with them.
        PlaybackEventTime generateMediaPeriodEventTime = generateMediaPeriodEventTime(i, mediaPeriodId);
        sendEvent(generateMediaPeriodEventTime, 1003, new PlayerEvent(generateMediaPeriodEventTime, loadInfo, loadData, iOException, z));
    }

    @Override
    public final void onSurfaceSizeChanged(int i, int i2) {
        // Size, video, volume, audio session and is-playing changes are stamped against the
        // reading period rather than the current one.
        sendEvent(generateReadingMediaPeriodEventTime(), 24, new PlayerEvent(10));
    }

    @Override
    public final void onCues(CueData cueData) {
        sendEvent(generateCurrentPlayerEventTime(), 27, new PlayerEvent(7));
    }

    @Override
    public final void onTracksChanged(TracksInfo tracksInfo) {
        sendEvent(generateCurrentPlayerEventTime(), 2, new TracksEvent());
    }

    @Override
    public final void onLoadCanceled(int i, MediaPeriodId mediaPeriodId, LoadInfo loadInfo, LoadData loadData, int i2) {
        sendEvent(generateMediaPeriodEventTime(i, mediaPeriodId), 1000, new PlayerEvent(11));
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
        sendEvent(generateCurrentPlayerEventTime(), 7, new PlayerEventAction(23));
    }

    /**
     * Stamps the event against the period the tracker treats as current.
     */
    public final PlaybackEventTime generateCurrentPlayerEventTime() {
        return generateEventTime((MediaPeriodId) this.mediaPeriodQueue.currentId);
    }

    /**
     * Resolves the event's timeline and window: an id with a timeline in the tracker uses that
     * timeline and its period's windowIndex, while a null or untracked id falls back to the
     * player's current timeline and item index.
     */
    public final PlaybackEventTime generateEventTime(MediaPeriodId mediaPeriodId) {
        MediaTimeline timeline;
        this.player.getClass();
        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            timeline = (MediaTimeline) ((LookupMap) this.mediaPeriodQueue.timelines).get(mediaPeriodId);
        }
        if (mediaPeriodId != null && timeline != null) {
            return generateEventTimeFor(timeline, timeline.getPeriod(mediaPeriodId.periodUid, this.period).windowIndex, mediaPeriodId);
        }
        int currentIndex = this.player.getCurrentMediaItemIndex();
        MediaTimeline currentTimeline = this.player.getCurrentTimeline();
        // An item index past the end, e.g. index 3 in a two-window timeline, swaps in EMPTY rather
        // than the player's timeline, which has no such window.
        return generateEventTimeFor(currentIndex >= currentTimeline.getWindowCount() ? MediaTimeline.EMPTY : currentTimeline, currentIndex, null);
    }

    /**
     * Builds the event time from two halves: where the event happened (timeline, window, period
     * id, position) and a snapshot of the player now (timeline, item index, tracker's current id,
     * position, buffered duration).
     */
    public final PlaybackEventTime generateEventTimeFor(MediaTimeline timeline, int windowIndex, MediaPeriodId mediaPeriodId) {
        long position;
        MediaPeriodId periodId;
        // A period id is kept only with a non-empty timeline.
        if (timeline.isEmpty()) {
            periodId = null;
        } else {
            periodId = mediaPeriodId;
        }
        this.clock.getClass();
        boolean z = false;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Whether the event refers to the player's current timeline and item
        if (timeline.equals(this.player.getCurrentTimeline()) && windowIndex == this.player.getCurrentMediaItemIndex()) {
            z = true;
        }
        // An ad event gets the live position only when it concerns the exact ad being played (same
        // timeline and item, ad group and ad index); any other ad reports 0.
        if (periodId != null && periodId.isAd()) {
            if (!z || this.player.getCurrentAdGroupIndex() != periodId.adGroupIndex || this.player.getCurrentAdIndexInAdGroup() != periodId.adIndexInAdGroup) {
                position = 0;
            } else {
                position = this.player.getCurrentPosition();
            }
        } else if (z) {
            // Content of the item being played reports the player's content position, read after
            // verifyApplicationThread.
            PlaybackPlayer currentPlayer = this.player;
            currentPlayer.verifyApplicationThread();
            position = currentPlayer.getContentPosition(currentPlayer.playbackInfo);
        } else if (timeline.isEmpty()) {
            position = 0;
        } else {
            position = MediaUtil.usToMs(timeline.getWindow(windowIndex, this.window, 0).defaultPositionUs);
        }
        // This second half always describes the player's present state, whatever period the event
        // concerns.
        MediaPeriodId currentPeriodId = (MediaPeriodId) this.mediaPeriodQueue.currentId;
        MediaTimeline currentTimeline = this.player.getCurrentTimeline();
        int currentIndex = this.player.getCurrentMediaItemIndex();
        long currentPosition = this.player.getCurrentPosition();
        PlaybackPlayer bufferingPlayer = this.player;
        bufferingPlayer.verifyApplicationThread();
        long bufferedMs = MediaUtil.usToMs(bufferingPlayer.playbackInfo.totalBufferedDurationUs);
        return new PlaybackEventTime(elapsedRealtime, timeline, windowIndex, periodId, position, currentTimeline, currentIndex, currentPeriodId, currentPosition, bufferedMs);
    }

    /**
     * Used by load callbacks, which pass a window index i and maybe a period id: a tracked id is
     * resolved like any other, an untracked id is paired with EMPTY, and an absent id uses the
     * player's timeline unless i is out of its range.
     */
    public final PlaybackEventTime generateMediaPeriodEventTime(int i, MediaPeriodId mediaPeriodId) {
        this.player.getClass();
        if (mediaPeriodId != null) {
            if (((MediaTimeline) ((LookupMap) this.mediaPeriodQueue.timelines).get(mediaPeriodId)) != null) {
                return generateEventTime(mediaPeriodId);
            }
            return generateEventTimeFor(MediaTimeline.EMPTY, i, mediaPeriodId);
        }
        MediaTimeline currentTimeline = this.player.getCurrentTimeline();
        if (i >= currentTimeline.getWindowCount()) {
            currentTimeline = MediaTimeline.EMPTY;
        }
        return generateEventTimeFor(currentTimeline, i, null);
    }

    public final PlaybackEventTime generateReadingMediaPeriodEventTime() {
        // The reading id comes from the same tracker as currentId but may point to a different
        // period.
        return generateEventTime((MediaPeriodId) this.mediaPeriodQueue.readingId);
    }

    public final void sendEvent(PlaybackEventTime eventTime, int eventFlag, ListenerEvent event) {
        // The time is stored before dispatch, so eventTimes already holds it for this flag while
        // listeners run.
        this.eventTimes.put(eventFlag, eventTime);
        this.listeners.sendEvent(eventFlag, event);
    }

    public final void setPlayer(PlaybackPlayer player, Looper looper) {
        // A player can be set once, or replaced only while the tracker's queue is empty.
        Checks.checkState(this.player == null || ((PeriodList) this.mediaPeriodQueue.queue).isEmpty());
        player.getClass();
        this.player = player;
        this.handler = this.clock.createHandler(looper, null);
        ListenerRegistry listeners = this.listeners;
        // The new registry keeps the old listener set, clock and threading mode but runs on the
        // given looper, with a callback tied to this collector and the player.
        this.listeners = new ListenerRegistry(listeners.listeners, looper, listeners.clock, new IndexedCallback(this, 5, player), listeners.strictThreading);
    }

    @Override
    public final void onDownstreamFormatChanged(int i, MediaPeriodId mediaPeriodId, LoadData loadData) {
        PlaybackEventTime generateMediaPeriodEventTime = generateMediaPeriodEventTime(i, mediaPeriodId);
        sendEvent(generateMediaPeriodEventTime, 1004, new IndexedCallback(generateMediaPeriodEventTime, 6, loadData));
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions videoDimensions) {
        PlaybackEventTime generateReadingMediaPeriodEventTime = generateReadingMediaPeriodEventTime();
        sendEvent(generateReadingMediaPeriodEventTime, 25, new ActionConsumer(generateReadingMediaPeriodEventTime, videoDimensions));
    }

    @Override
    public final void onRepeatModeChanged(int i) {
        sendEvent(generateCurrentPlayerEventTime(), 6, new PlayerEventAction(25));
    }

    @Override
    public final void onPlayerError(PlayerErrorInfo errorInfo) {
    }

    @Override
    public final void onPositionDiscontinuity(int i, PositionInfo oldPosition, PositionInfo newPosition) {
        if (i == 1) {
            this.released = false;
        }
        PlaybackPlayer currentPlayer = this.player;
        currentPlayer.getClass();
        PresetItemBinding mediaPeriodQueueTracker = this.mediaPeriodQueue;
        // currentId is recomputed from the player, the queue and playingId before the event time
        // is built, so the discontinuity is reported against the period that is current after it.
        mediaPeriodQueueTracker.currentId = PresetItemBinding.findCurrentPeriodId(currentPlayer, (PeriodList) mediaPeriodQueueTracker.queue, (MediaPeriodId) mediaPeriodQueueTracker.playingId, (Window2) mediaPeriodQueueTracker.period);
        PlaybackEventTime generateCurrentPlayerEventTime = generateCurrentPlayerEventTime();
        sendEvent(generateCurrentPlayerEventTime, 11, new DiscontinuityEvent(generateCurrentPlayerEventTime, i, oldPosition, newPosition));
    }

    @Override
    public final void onTimelineChanged(int reason) {
        PlaybackPlayer currentPlayer = this.player;
        currentPlayer.getClass();
        PresetItemBinding mediaPeriodQueueTracker = this.mediaPeriodQueue;
        // The timelines are refreshed after currentId is set and before stamping, since
        // generateEventTime looks periods up in those timelines.
        mediaPeriodQueueTracker.currentId = PresetItemBinding.findCurrentPeriodId(currentPlayer, (PeriodList) mediaPeriodQueueTracker.queue, (MediaPeriodId) mediaPeriodQueueTracker.playingId, (Window2) mediaPeriodQueueTracker.period);
        mediaPeriodQueueTracker.updateTimeline(currentPlayer.getCurrentTimeline());
        sendEvent(generateCurrentPlayerEventTime(), 0, new PlayerEventTask(5));
    }

    @Override
    public final void onPlayerErrorChanged(MetadataInfo metadataInfo) {
        sendEvent(generateCurrentPlayerEventTime(), 14, new PlayerEvent(16));
    }

    @Override
    public final void onPlayerStateChanged(PlaybackError error) {
        MediaPeriodId mediaPeriodId;
        PlaybackEventTime eventTime;
        // The instanceof test also rejects null; an error naming a period is stamped against that
        // period, and any other against the current one.
        if (error instanceof PlaybackError && (mediaPeriodId = error.mediaPeriodId) != null) {
            eventTime = generateEventTime(mediaPeriodId);
        } else {
            eventTime = generateCurrentPlayerEventTime();
        }
        sendEvent(eventTime, 10, new PlayerEventAction(27));
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParams playbackParameters) {
        sendEvent(generateCurrentPlayerEventTime(), 19, new PlayerEvent(12));
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        sendEvent(generateCurrentPlayerEventTime(), 8, new PlayerEvent(5));
    }

    @Override
    public final void onPlayerErrorChangedEvent(PlaybackError error) {
        MediaPeriodId mediaPeriodId;
        PlaybackEventTime eventTime;
        if (error instanceof PlaybackError && (mediaPeriodId = error.mediaPeriodId) != null) {
            eventTime = generateEventTime(mediaPeriodId);
        } else {
            eventTime = generateCurrentPlayerEventTime();
        }
        // Shares flag 10 with onPlayerStateChanged but carries the error itself in the ErrorEvent.
        sendEvent(eventTime, 10, new ErrorEvent(eventTime, error, 8));
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
        sendEvent(generateCurrentPlayerEventTime(), 3, new PlayerEvent(26));
    }

    @Override
    public final void onSeekStarted() {
    }

    @Override
    public final void onMediaMetadataChanged(MetadataList mediaMetadata) {
        PlaybackEventTime generateCurrentPlayerEventTime = generateCurrentPlayerEventTime();
        // Uses flag 27, like onCues, but carries the metadata in the event.
        sendEvent(generateCurrentPlayerEventTime, 27, new PlayerEvent(generateCurrentPlayerEventTime, mediaMetadata));
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
        sendEvent(generateReadingMediaPeriodEventTime(), 23, new PlayerEventTask(1));
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean z) {
        // Recorded in eventTimes under key -1.
        sendEvent(generateCurrentPlayerEventTime(), -1, new PlayerEventAction(21));
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i, boolean z) {
        sendEvent(generateCurrentPlayerEventTime(), 5, new PlayerEventAction(28));
    }

    @Override
    public final void onVolumeChanged(float f) {
        sendEvent(generateReadingMediaPeriodEventTime(), 22, new PlayerEventTask(7));
    }

    @Override
    public final void onLoadStarted(int i, MediaPeriodId mediaPeriodId, LoadInfo loadInfo, LoadData loadData) {
        sendEvent(generateMediaPeriodEventTime(i, mediaPeriodId), 1002, new PlayerEvent(20));
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
        sendEvent(generateReadingMediaPeriodEventTime(), 21, new PlayerEvent(24));
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttrs audioAttributes) {
        sendEvent(generateCurrentPlayerEventTime(), 12, new PlayerEventAction(19));
    }

    @Override
    public final void onSkipSilenceChanged(SkipSilenceInfo skipSilenceEnabled) {
        sendEvent(generateCurrentPlayerEventTime(), 13, new PlayerEventTask(4));
    }

    @Override
    public final void onDeviceInfoChanged(DeviceDetails deviceInfo) {
        sendEvent(generateCurrentPlayerEventTime(), 28, new PlayerEventAction(22));
    }

    @Override
    public final void onSeekBackIncrementChanged(int i) {
        sendEvent(generateCurrentPlayerEventTime(), 4, new PlayerEvent(3));
    }

    @Override
    public final void onLoadCompleted(int i, MediaPeriodId mediaPeriodId, LoadInfo loadInfo, LoadData loadData) {
        sendEvent(generateMediaPeriodEventTime(i, mediaPeriodId), 1001, new PlayerEvent(22));
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        sendEvent(generateCurrentPlayerEventTime(), 1, new PlayerEventTask(6));
    }
}
