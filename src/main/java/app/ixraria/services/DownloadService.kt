/*
 * Downloads one file per start request into a subfolder of the app's external files directory. The
 * request aborts early when the cancel flag is set, external storage is not mounted, or the device
 * check refuses downloads. Otherwise it hands the URL and a target path to the Downloader with a
 * DownloadListener. Companion fields are process-wide state shared with other code, and
 * mainHandler posts work to the main thread.
 */
package app.ixraria.services

import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import base.BaseService
import callback.ProgressCallback
import device.DeviceUtils
import download.DownloadListener
import download.ServiceTask
import text.StringUtils
import java.io.File

class DownloadService : BaseService() {
    companion object {
        val mainHandler = Handler(Looper.getMainLooper())
        var progressCallback: ProgressCallback? = null
        var isCancelled = false
        var isServiceRunning = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Both extras are required: a null intent or a missing extra throws through the !!
        // operators. START_NOT_STICKY means the system does not recreate the service after killing
        // it.
        downloadFile(intent!!.getStringExtra("file_top_download")!!, intent.getStringExtra("destination_path")!!)
        return START_NOT_STICKY
    }

    fun downloadFile(url: String, folderName: String) {
        // Once isCancelled is set, every later start stops the service at once until other code
        // clears the flag.
        if (isCancelled) {
            stopSelf()
            return
        }
        // Requires the exact MEDIA_MOUNTED state, so read-only or absent storage also stops the
        // service.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            stopSelf()
            return
        }
        if (!DeviceUtils.canDownload(this)) {
            // Posts a ServiceTask built with 0 to the main looper before stopping, so it runs on
            // the UI thread.
            mainHandler.post(
                ServiceTask(
                    this,
                    0,
                ),
            )
            stopSelf()
            return
        }

        val filename = StringUtils.lastPathSegment(url)
        val downloadReq = DownloadListener(
            url,
            "${getExternalFilesDir(null)?.absolutePath}${File.separator}$folderName${File.separator}$filename",
            this,
            filename,
        )
        downloader.Downloader.instance.request(url).start(downloadReq)
    }
}
