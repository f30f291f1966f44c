package download

import android.app.Service
import app.ixraria.services.DownloadService
import downloader.Downloader

/**
 * Follows one download into [path]: progress and the end go to DownloadService's progress callback
 * on the main thread, and the service stops when the download ends.
 */
class DownloadListener(
    val url: String,
    override val path: String,
    val service: Service,
    val filename: String,
) : Downloader.Listener {

    override fun isCancelled(): Boolean = DownloadService.isCancelled

    override fun onProgress(done: Long, total: Long) {
        if (total <= 0) return
        val percent = (done * 100 / total).toInt()
        DownloadService.mainHandler.post { DownloadService.progressCallback?.onProgress(percent) }
    }

    override fun onComplete() {
        DownloadService.mainHandler.post {
            DownloadService.progressCallback?.onComplete(path)
            finish()
        }
    }

    override fun onError(e: Exception) {
        DownloadService.mainHandler.post {
            DownloadService.progressCallback?.onError(e)
            finish()
        }
    }

    private fun finish() {
        DownloadService.isServiceRunning = false
        service.stopSelf()
    }
}
