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
 * The app's downloads of narration and soundscape files (KU0.I(context), like WorkManager's
 * getInstance): files are fetched one at a time through DownloadService, and J(name) is a file's
 * state: -1 not fetched here, 0 to 99 the percentage while it downloads, 100 done.
 */
class KU0 private constructor(private var context: Context) {
    private val states = HashMap<String, MutableStateFlow<Int>>()
    private val queue = ArrayDeque<Pair<String, String>>()
    private var running = false

    @Synchronized
    fun J(name: String): StateFlow<Int> = states.getOrPut(name) { MutableStateFlow(-1) }

    /** Queues the file at url for the folder (Narration or SoundScape). */
    @Synchronized
    fun download(url: String, folder: String) {
        (J(url.substringAfterLast("/")) as MutableStateFlow<Int>).value = 0
        queue.addLast(url to folder)
        startNext()
    }

    /** Forgets a file's state (after it is deleted). */
    @Synchronized
    fun reset(name: String) {
        (J(name) as MutableStateFlow<Int>).value = -1
    }

    @Synchronized
    private fun startNext() {
        if (running || queue.isEmpty()) return
        val (url, folder) = queue.removeFirst()
        val state = J(url.substringAfterLast("/")) as MutableStateFlow<Int>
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
        private var instance: KU0? = null

        @JvmStatic
        @Synchronized
        fun I(context: Context): KU0 =
            (instance ?: KU0(context.applicationContext).also { instance = it }).also { it.context = context.applicationContext }
    }
}
