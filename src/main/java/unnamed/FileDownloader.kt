package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.ixraria.services.DownloadService

/**
 * Hands a file download to DownloadService, which saves url under the external files folder
 * named by folder.
 */
object FileDownloader {
    @JvmStatic
    fun download(context: Context, url: String, folder: String, downloadAll: Boolean) {
        DownloadService.isCancelled = false
        DownloadService.isServiceRunning = true
        val intent = Intent(context, DownloadService::class.java)
        intent.putExtra("destination_path", folder)
        intent.putExtra("download_all", downloadAll)
        intent.putExtra("file_top_download", url)
        ContextCompat.startForegroundService(context, intent)
    }
}
