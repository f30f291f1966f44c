package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The player screen's view model: play/pause and volumes (handed on to the screen's PlayerViewModel),
 * the sleep timer, and the local copies of the videos.
 */
class PlaybackController(
    @JvmField val audioController: AudioSessionController,
    @JvmField val events: EventTracker,
    @JvmField val titleStore: VideoTitleStore
) : ViewModel() {

    /** When the sleep timer ends, in ms since the epoch; 0 while it is off. */
    @JvmField
    val sleepTimerEnd = MutableStateFlow(0L)

    /** (video index, path of its new local copy), once per finished download. */
    @JvmField
    val videoTitles = MutableSharedFlow<Pair<Int, String>>(extraBufferCapacity = 16)

    private val downloading = Collections.synchronizedSet(HashSet<String>())
    private val client by lazy { OkHttpClient() }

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

    /**
     * Downloads a video into its local copy in the background, once; the path is announced on
     * videoTitles when it is complete.
     */
    fun downloadVideo(index: Int, video: VideoItem) {
        val file = titleStore.fileFor(video.remotePath) ?: return
        if (file.isFile || !downloading.add(video.remotePath)) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                client.newCall(Request.Builder().url(video.remotePath).build()).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        file.parentFile?.mkdirs()
                        val part = File(file.path + ".part")
                        part.outputStream().use { body.byteStream().copyTo(it) }
                        if (part.renameTo(file)) {
                            videoTitles.emit(index to file.absolutePath)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                downloading.remove(video.remotePath)
            }
        }
    }
}
