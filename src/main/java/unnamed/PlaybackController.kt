package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The player screen's view model: play/pause and volumes (handed on to the screen's PlayerViewModel),
 * the sleep timer, and where the videos' local copies are (titleStore).
 */
class PlaybackController(
    @JvmField val audioController: AudioSessionController,
    @JvmField val events: EventTracker,
    @JvmField val titleStore: VideoTitleStore
) : ViewModel() {

    /** When the sleep timer ends, in ms since the epoch; 0 while it is off. */
    @JvmField
    val sleepTimerEnd = MutableStateFlow(0L)

    /** The screen's PlayerViewModel, which plays and pauses the tracks and sets their volumes. */
    lateinit var player: PlayerViewModel

    fun togglePlayPause() {
        player.syncPlayback()
    }

    fun setVoiceVolume(volume: Float) {
        player.setVoiceVolume(volume, true)
    }

    fun setMusicVolume(volume: Float) {
        player.setMusicVolume(volume, true)
    }

    /** Starts (or moves) the sleep timer so that it ends after duration ms. */
    fun setSleepTimer(duration: Long) {
        sleepTimerEnd.value = System.currentTimeMillis() + duration
    }

    fun cancelSleepTimer() {
        sleepTimerEnd.value = 0L
    }
}
