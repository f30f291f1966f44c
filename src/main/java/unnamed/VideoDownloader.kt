package unnamed

import downloader.Downloader
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Downloads the player's video files; a download can be cancelled by its file name.
 */
class VideoDownloader {
    private val cancelled = ConcurrentHashMap.newKeySet<String>()
    private val running = ConcurrentHashMap.newKeySet<String>()

    fun cancel(fileName: String) {
        cancelled.add(fileName)
    }

    fun isRunning(fileName: String): Boolean = fileName in running

    /**
     * Saves url into target, reporting percent done. False when it failed or was cancelled, or a
     * download of that file is already running.
     */
    suspend fun download(url: String, target: File, onProgress: (Int) -> Unit): Boolean {
        val name = target.name
        if (!running.add(name)) return false
        cancelled.remove(name)
        return suspendCancellableCoroutine { continuation ->
            Downloader.instance.request(url).start(object : Downloader.Listener {
                override val path: String = target.path
                override fun isCancelled() = name in cancelled || continuation.isCancelled
                override fun onProgress(done: Long, total: Long) {
                    if (total > 0) onProgress((done * 100 / total).toInt())
                }
                override fun onComplete() {
                    running.remove(name)
                    continuation.resume(true)
                }
                override fun onError(e: Exception) {
                    running.remove(name)
                    continuation.resume(false)
                }
            })
        }
    }
}
