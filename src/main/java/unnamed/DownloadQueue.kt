package unnamed

import android.content.Context
import android.content.Intent
import android.os.Environment
import app.ixraria.services.DownloadService
import callback.ProgressCallback
import device.DeviceUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's downloads of narration and soundscape files (DownloadQueue.getInstance(context), like
 * WorkManager's getInstance): files are fetched one at a time through DownloadService, and
 * stateOf(name) is a file's state: -1 not fetched here, 0 to 99 the percentage while it
 * downloads, 100 done.
 */
class DownloadQueue private constructor(private var context: Context) {
    private val states = HashMap<String, MutableStateFlow<Int>>()
    private val queue = ArrayDeque<Pair<String, String>>()
    private var running = false

    @Synchronized
    fun stateOf(name: String): StateFlow<Int> = states.getOrPut(name) { MutableStateFlow(-1) }

    /** Queues the file at url for the folder (Narration or SoundScape). */
    @Synchronized
    fun download(url: String, folder: String) {
        (stateOf(url.substringAfterLast("/")) as MutableStateFlow<Int>).value = 0
        queue.addLast(url to folder)
        startNext()
    }

    /** Forgets a file's state (after it is deleted). */
    @Synchronized
    fun reset(name: String) {
        (stateOf(name) as MutableStateFlow<Int>).value = -1
    }

    @Synchronized
    private fun startNext() {
        if (running || queue.isEmpty()) return
        val (url, folder) = queue.removeFirst()
        val state = stateOf(url.substringAfterLast("/")) as MutableStateFlow<Int>
        running = true
        DownloadService.isCancelled = false
        val callback = object : ProgressCallback(null, 0, null) {
            override fun onProgress(percent: Int) {
                super.onProgress(percent)
                state.value = percent.coerceIn(0, 99)
            }

            override fun onComplete(path: String) {
                super.onComplete(path)
                finish(state, 100, this)
            }

            override fun onError(e: Exception) {
                super.onError(e)
                finish(state, -1, this)
            }
        }
        DownloadService.progressCallback = callback
        context.startService(
            Intent(context, DownloadService::class.java)
                .putExtra("file_top_download", url)
                .putExtra("destination_path", folder),
        )
        // DownloadService's guards (no network, storage not mounted) stop it without a word to the
        // callback: then this download ends here.
        if (!DeviceUtils.canDownload(context) || Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            finish(state, -1, callback)
        }
    }

    /** Ends a download; its callback leaves DownloadService, so other downloads report to no detail. */
    @Synchronized
    private fun finish(state: MutableStateFlow<Int>, value: Int, callback: ProgressCallback) {
        state.value = value
        running = false
        if (DownloadService.progressCallback === callback) DownloadService.progressCallback = null
        startNext()
    }

    companion object {
        private var instance: DownloadQueue? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DownloadQueue =
            (instance ?: DownloadQueue(context.applicationContext).also { instance = it }).also { it.context = context.applicationContext }
    }
}
