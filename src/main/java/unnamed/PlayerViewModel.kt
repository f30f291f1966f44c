/*
 * Drives a player screen. On creation it loads soundscape and narration from stored preferences,
 * then serves UI calls for video selection, pause and resume, and volume. Selecting a video keeps
 * a window of up to seven videos around the current one, launching download jobs in viewModelScope
 * and cancelling those that fall outside it, and it stores the chosen index in preferences.
 * One-off results go out through a buffered shared flow, while playback state lives in the
 * controller's state flow, which this class reads and updates. Because init calls startPlayback,
 * the controller must already be usable when the view model is built.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlayerViewModel(
    val stateHolder: AudioSessionController,
    val player: MediaPlayerImpl,
    val repository: SettingsStore,
    val settings: PlaybackSettings,
    val dispatchers: DispatcherProvider,
    val cache: VideoCache
) : ViewModel() {
    val stateFlow = stateHolder.stateFlow

    val mutableState = MutableStateFlow(InitialState(false, 0L))
    val stateFlowWrapper = mutableState.asStateFlow()
    /**
     * The extra buffer lets tryEmit from these non-suspending methods succeed while collectors
     * lag, up to 64 pending events.
     */
    val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val eventFlow = eventChannel.asSharedFlow()
    /**
     * Holds the normalized indices in the current keep-alive window. loadingJobs has entries only
     * for indices whose download was launched, since cached videos get no job.
     */
    val loadingIndices: LinkedHashSet<Int> = LinkedHashSet()
    val loadingJobs: LinkedHashMap<Int, Job> = LinkedHashMap()
    /**
     * Raw position last selected, which may be outside the list range. It is -1 until the first
     * selection, and normalizedIndex is the same position folded into range.
     */
    var currentIndex: Int = -1
    var normalizedIndex: Int = -1
    /**
     * Set when the first selection finds its video cached and calls cache.prepare.
     */
    var switchPending: Boolean = false
    /**
     * Becomes 2 after a step forward by one and 1 after a step back by one. It starts at 2.
     */
    var direction: Int = 2

    init {
        startPlayback()
    }

    /**
     * Auto-play applies only when its flag is on and the current phase is not active. Otherwise
     * the same tracks are loaded with false as the second argument. A track is skipped if its off
     * flag is set or its stored id is empty. Any exception is printed and handed to the reporter
     * instead of failing view model creation.
     */
    private fun startPlayback() {
        try {
            val soundScape = Catalog.findSoundScape(PrefsHolder.soundScapeId())
            val narration = Catalog.findNarration(PrefsHolder.narrationId())

            val isActive = PhaseUtils.isActive((stateFlow.value as PlayerState).resolvePhase())
            val autoPlay = PrefsHolder.prefs.getBoolean("auto_play_enable", true)
            val soundId = PrefsHolder.soundScapeId()
            val narrationId = PrefsHolder.narrationId()

            val state = (stateFlow.value as PlayerState)
            val so = state.soundscape
            val no = state.narration

            val soundOff = PrefsHolder.prefs.getBoolean("sound_scape_off", false)

            if (PrefsHolder.prefs.getBoolean("auto_play_enable", true) && !isActive) {
                if (!PrefsHolder.prefs.getBoolean("sound_scape_off", false)) {
                    if (PrefsHolder.soundScapeId().length > 0) {
                        stateHolder.playSoundScape(soundScape, true)
                    }
                }
                if (!PrefsHolder.prefs.getBoolean("narration_off", false)) {
                    if (PrefsHolder.narrationId().length > 0) {
                        stateHolder.playNarration(narration, true)
                    }
                }
            } else {
                if (!PrefsHolder.prefs.getBoolean("sound_scape_off", false)) {
                    if (PrefsHolder.soundScapeId().length > 0) {
                        stateHolder.playSoundScape(soundScape, false)
                    }
                }
                if (!PrefsHolder.prefs.getBoolean("narration_off", false)) {
                    if (PrefsHolder.narrationId().length > 0) {
                        stateHolder.playNarration(narration, false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // report the exception
            val reporter = VH.a()
            val core = reporter.a
            (core.o.t as Gr).a(Gm0(core, e))
        }
    }

    /**
     * Returns -1 when there is no narration player, so callers can tell a missing player from
     * position zero.
     */
    fun getCurrentPosition(): Long {
        val player = stateHolder.narrationPlayer
        return player?.currentPosition ?: -1L
    }

    /**
     * Only the three shown result kinds are handled, and any other subtype throws
     * ShouldNotReachException.
     */
    fun onEvent(event: SubscriptionResult) {
        when (event) {
            SubscriptionGranted -> PhaseUtils.putBoolean(PrefsHolder.prefs, "is_subscribe", true)
            is QualityResult -> {
                eventChannel.tryEmit(QualityEvent(event.value))
            }
            else -> when (event) {
                is OtherResult -> {
                    eventChannel.tryEmit(OtherEvent(event.value))
                }
                else -> throw ShouldNotReachException(0)
            }
        }
    }

    fun selectVideo(position: Int) {
        val videos = Catalog.videos
        if (videos.isEmpty()) return

        val currentIndex = this.currentIndex
        // Selecting the same raw position again re-emits the event but skips the window and cache
        // work.
        if (position == currentIndex) {
            eventChannel.tryEmit(SelectedEvent(position))
            return
        }

        val isFirst = currentIndex == -1
        // Folds any position, including a negative one, into range. With 5 videos, position 7
        // gives 2 and position -1 gives 4.
        val normalizedIndex = ((position % videos.size) + videos.size) % videos.size

        // Direction changes only on a step of exactly one raw position. Jumps and the first
        // selection keep the previous value.
        if (!isFirst && (position - currentIndex == -1 || position - currentIndex == 1)) {
            direction = if ((position - currentIndex) > 0) 2 else 1
        }

        this.currentIndex = position
        this.normalizedIndex = normalizedIndex
        eventChannel.tryEmit(SelectedEvent(position))

        if (!videos.isEmpty()) {
            // With 10 videos and normalizedIndex 1, the window is {8, 9, 0, 1, 2, 3, 4}. With 5
            // videos it covers all five indices.
            val size = videos.size

            // items within three places of the selection stay loaded
            val keepAliveIds = (-3..3)
                .map { offset -> ((normalizedIndex + offset) % size + size) % size }
                .toSet()

            val loadingIndices = this.loadingIndices
            val loadingJobs = this.loadingJobs

            // Stale entries are handled first. A download not yet in the cache is also cancelled,
            // by the part of its URL after the last slash.
            for (staleIndex in loadingIndices - keepAliveIds) {
                loadingJobs.remove(staleIndex)?.cancel()
                loadingIndices.remove(staleIndex)
                if (cache.findCached(videos[staleIndex].url) == null) {
                    cache.downloader.cancel(videos[staleIndex].url.substringAfterLast("/"))
                }
            }

            // A new index is recorded even when its video is cached, so it is not checked again
            // until it leaves the window.
            for (keepIndex in keepAliveIds) {
                if (!loadingIndices.contains(keepIndex)) {
                    loadingIndices.add(keepIndex)
                    val video = videos[keepIndex]
                    if (cache.findCached(video.url) == null) {
                        // Jobs run in viewModelScope, so they also end when the view model is
                        // cleared, not only when their index leaves the window.
                        val job = viewModelScope.launch {
                            VideoDownloadJob(this@PlayerViewModel, video, keepIndex, videos).run(this)
                        }
                        loadingJobs[keepIndex] = job
                    }
                }
            }
        }

        // The cache is prepared right away only on the first selection, and only if that video is
        // already cached.
        if (isFirst && !switchPending && cache.findCached(videos[normalizedIndex].url) != null) {
            switchPending = true
            cache.prepare(normalizedIndex, direction, videos, false)
        }

        // The normalized index is stored, not the raw position.
        PrefsHolder.prefs.edit().putInt("selected_video_index", normalizedIndex).apply()
    }

    /**
     * Toggles each track: an active phase is paused and any other phase is resumed, while phase 1
     * leaves that track unchanged.
     */
    fun syncPlayback() {
        val controller = stateHolder
        val soundscapePhase = (controller.stateFlow.value as PlayerState).soundscapePhase
        val state = controller.stateFlow

        if (soundscapePhase != 1) {
            if (PhaseUtils.isActive((state.value as PlayerState).soundscapePhase)) {
                controller.pauseSoundScape()
            } else {
                controller.resumeSoundScape()
            }
        }

        // This return skips only the narration toggle, since the soundscape toggle above has
        // already run.
        if ((state.value as PlayerState).narrationPhase == 1) return

        if (PhaseUtils.isActive((state.value as PlayerState).narrationPhase)) {
            controller.pauseNarration()
        } else {
            controller.resumeNarration()
        }
    }

    /**
     * Clamps to 0..1, so 1.5 becomes 1.0. The player and the stored preference are set either way,
     * and updateState only decides whether the shared state copy changes too.
     */
    fun setVoiceVolume(volume: Float, updateState: Boolean) {
        val controller = stateHolder
        val clamped = volume.coerceIn(0.0f, 1.0f)
        val voicePlayer = controller.narrationPlayer
        voicePlayer?.volume = clamped
        PrefsHolder.prefs.edit().putFloat("voice_volume", clamped).apply()
        if (updateState) {
            controller.stateHolder.update { it.copy(voiceVolume = clamped) }
        }
    }

    /**
     * Works like setVoiceVolume but uses the soundscape player and the music_volume key. A missing
     * player skips only the player update.
     */
    fun setMusicVolume(volume: Float, updateState: Boolean) {
        val controller = stateHolder
        val clamped = volume.coerceIn(0.0f, 1.0f)
        PrefsHolder.prefs.edit().putFloat("music_volume", clamped).apply()
        controller.soundScapePlayer?.volume = clamped
        if (updateState) {
            controller.stateHolder.update { it.copy(musicVolume = clamped) }
        }
    }
}
