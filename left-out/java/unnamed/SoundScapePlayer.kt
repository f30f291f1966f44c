/*
 * Holds playback state for a soundscape and a narration track, and keeps a window of preloaded
 * videos around the selected one. On creation it reads the saved selections from AppPreferences
 * and either restores them into the controller's state or starts the tracks. Later calls toggle
 * playback, change volumes and move the video selection. Volumes and the wrapped video index are
 * written back to AppPreferences. Updates to the controller's stateHolder use compare-and-set
 * retry loops so that a concurrent change is not overwritten.
 */
package unnamed

class SoundScapePlayer(
    val _controller: PlayerController,
    val _sessionHost: SessionHost,
    val resources: ResourceProvider,
    val dispatcher: Dispatcher,
    val logger: EventTracker,
    val videoLoader: VideoLoader
) : BaseViewModel() {

    val stateFlow = StateHolders.mutableOf(PlaybackProgress(false, 0L))
    val derivedState = StateHolder(stateFlow)

    val eventChannel = EventStreams.create(64)
    val eventBus = StateFlowHolder(eventChannel)

    val playerStateHolder: StateHolder<PlayerState> = _controller.playerStateHolder

    /**
     * -1 means no video has been selected yet; selectVideo uses it to detect the first selection.
     */
    var currentIndex = -1
    /**
     * Indices inside the loaded window, and the preload job for each index whose video is still
     * being fetched.
     */
    val activeIndices = mutableSetOf<Int>()
    val loadJobs = mutableMapOf<Int, TaskHandle>()
    /**
     * currentIndex can be any integer; this is the same index folded into the range from 0 to one
     * less than the video count.
     */
    var wrappedIndex = -1
    /**
     * Set once, so startPlayback runs on at most one selection.
     */
    var loadStarted = false
    /**
     * Becomes 2 after a step forward and 1 after a step back, and is passed to startPlayback.
     */
    var direction = 2

    init {
        try {
            val savedSoundScape = MediaCatalog.findSound(
                AppPreferences.preferences!!.getString("selected_sound_scape", "wind_instrument") ?: "wind_instrument"
            )

            val savedNarration = MediaCatalog.findStory(
                AppPreferences.preferences!!.getString("selected_narration", "mindfulness_meditation") ?: "mindfulness_meditation"
            )

            // With auto-play off, or with either track already playing, the selections are only
            // restored; otherwise each track that is not switched off is started.
            if (!AppPreferences.preferences!!.getBoolean("auto_play_enable", true) ||
                playerStateHolder.value.isSoundscapePlaying ||
                playerStateHolder.value.isNarrationPlaying
            ) {
                // Only restore the selections into the state without starting playback
                val soundState = _controller.stateHolder
                // Retries until the compare-and-set succeeds, so a change made between the read
                // and the write is not lost.
                while (true) {
                    val current = soundState.value
                    val updated = current.copy(
                        isSoundscapePlaying = _controller.player?.isReady() == true,
                        isSoundscapeStopped = false,
                        selectedSound = savedSoundScape
                    )
                    if (soundState.compareAndSet(current, updated)) break
                }

                // This is the same holder as soundState, so this update is applied on top of the
                // soundscape update.
                val narrationState = _controller.stateHolder
                while (true) {
                    val current = narrationState.value
                    val updated = current.copy(
                        isNarrationPlaying = _controller.narrationPlayer?.isReady() == true,
                        isNarrationStopped = false,
                        selectedNarration = savedNarration
                    )
                    if (narrationState.compareAndSet(current, updated)) break
                }
            } else {
                if (!AppPreferences.preferences!!.getBoolean("sound_scape_off", false)) {
                    val soundScapeId = AppPreferences.preferences!!.getString("selected_sound_scape", "wind_instrument") ?: "wind_instrument"
                    if (soundScapeId.isNotEmpty()) {
                        // Plays the catalog entry found above, not the raw ID.
                        _controller.playSoundScape(savedSoundScape)
                    }
                }

                if (!AppPreferences.preferences!!.getBoolean("narration_off", false)) {
                    val narrationId = AppPreferences.preferences!!.getString("selected_narration", "mindfulness_meditation") ?: "mindfulness_meditation"
                    if (narrationId.isNotEmpty()) {
                        _controller.playNarration(savedNarration)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure during restoration is printed and queued on the crash reporter's disk
            // worker, so construction does not fail.
            e.printStackTrace()
            val core = CrashReporter.getInstance().core
            (core.backgroundWorkers.diskWorker as WorkerQueue).submit(RecordExceptionTask(core, e))
        }
    }

    /**
     * Each track that is not stopped flips between pause and resume on its own; a stopped track is
     * left alone.
     */
    fun togglePlayback() {
        if (!_controller.playerStateHolder.value.isSoundscapeStopped) {
            if (_controller.playerStateHolder.value.isSoundscapePlaying) {
                _controller.pauseSoundScape()
            } else {
                _controller.resumeSoundScape()
            }
        }
        if (!_controller.playerStateHolder.value.isNarrationStopped) {
            if (_controller.playerStateHolder.value.isNarrationPlaying) {
                _controller.pauseNarration()
            } else {
                _controller.resumeNarration()
            }
        }
    }

    fun setVoiceVolume(volume: Float, playing: Boolean) {
        // Out-of-range input is clamped, e.g. 1.4 becomes 1.0 and -0.2 becomes 0.0, before it
        // reaches the player and the preferences.
        val clamped = volume.coerceIn(0.0f, 1.0f)
        _controller.narrationPlayer?.setVolume(clamped)
        val editor = AppPreferences.preferences!!.edit()
        editor.putFloat("voice_volume", clamped)
        editor.apply()
        // The player and the saved value change regardless; the shared state records the volume
        // only while playing is true.
        if (playing) {
            while (true) {
                val state = _controller.stateHolder
                val current = state.value
                if (state.compareAndSet(current, current.copy(voiceVolume = clamped))) break
            }
        }
    }

    /**
     * Works like setVoiceVolume, but for the soundscape player and the music_volume preference.
     */
    fun setMusicVolume(volume: Float, playing: Boolean) {
        val clamped = volume.coerceIn(0.0f, 1.0f)
        val editor = AppPreferences.preferences!!.edit()
        editor.putFloat("music_volume", clamped)
        editor.apply()
        _controller.player?.setVolume(clamped)
        if (playing) {
            while (true) {
                val state = _controller.stateHolder
                val current = state.value
                if (state.compareAndSet(current, current.copy(musicVolume = clamped))) break
            }
        }
    }

    fun getCurrentPosition(): Long {
        // Returns -1 when there is no narration player.
        return _controller.narrationPlayer?.currentPosition() ?: -1L
    }

    fun selectVideo(newIndex: Int) {
        val videos = MediaCatalog.videos
        // Selecting the current index again does nothing.
        if (videos.isEmpty() || newIndex == currentIndex) return
        val firstSelection = currentIndex == -1
        // Folds any integer into range, e.g. with 5 videos, -1 gives ((-1 % 5) + 5) % 5 = 4 and 7
        // gives 2.
        val wrapped = ((newIndex % videos.size) + videos.size) % videos.size
        // Direction changes only on a step of exactly one; a larger jump keeps the previous
        // direction.
        if (!firstSelection && (newIndex - currentIndex == -1 || newIndex - currentIndex == 1)) {
            direction = if (newIndex - currentIndex > 0) 2 else 1
        }
        currentIndex = newIndex
        wrappedIndex = wrapped
        eventChannel.tryEmit(VideoSelected(newIndex))
        if (videos.isEmpty()) return
        val total = videos.size
        // Keep the three videos on each side of the current one loaded
        val newActive = (-3..3).map { offset -> ((wrapped + offset) % total + total) % total }.toSet()
        // An index that leaves the window has its pending load cancelled, and if the loader holds
        // nothing for it, the cache entry for the resId part before the last slash is released.
        val toUnload = (activeIndices - newActive).toList()
        toUnload.forEach { idx ->
            val job = loadJobs.remove(idx)
            job?.cancel(null)
            activeIndices.remove(idx)
            if (videoLoader.get(videos[idx].resId) == null) {
                videoLoader.cache.release(TextHelpers.substringBeforeLast(videos[idx].resId, "/"))
            }
        }
        newActive.forEach { idx ->
            if (idx !in activeIndices) {
                activeIndices.add(idx)
                val shortVideo = videos[idx]
                if (videoLoader.get(shortVideo.resId) == null) {
                    // A preload starts only for a newly entered index whose video the loader does
                    // not hold yet.
                    loadJobs[idx] = CoroutineBuilders.launch(
                        ScopeProvider.scopeOf(this),
                        block = VideoPreloadTask(this, shortVideo, idx, videos)
                    )
                }
            }
        }
        // Playback starts only on the first selection, and only if that video is already loaded;
        // otherwise nothing starts here.
        if (firstSelection && !loadStarted && videoLoader.get(videos[wrapped].resId) != null) {
            loadStarted = true
            videoLoader.startPlayback(wrapped, direction, videos, false)
        }
        // The wrapped index is saved, not the raw one.
        val editor = AppPreferences.preferences!!.edit()
        editor.putInt("selected_video_index", wrapped)
        editor.apply()
    }
}
