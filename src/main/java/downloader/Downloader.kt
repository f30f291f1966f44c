/*
 * Streams one URL's response body to disk on its own thread and reports back through a Listener.
 * Bytes go to a .part file beside the target, which is renamed to the target only after the whole
 * body is written; any failure, a cancellation included, deletes the .part file and goes to
 * onError instead of onComplete.
 */
package downloader

import java.io.File
import java.io.IOException
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a URL into a file on a background thread, through a temporary file that is renamed
 * when complete, and reports to a listener.
 */
class Downloader(val client: OkHttpClient) {

    /**
     * Each callback runs on the download thread, not the main thread.
     */
    interface Listener {
        val path: String
        fun isCancelled(): Boolean
        fun onProgress(done: Long, total: Long)
        fun onComplete()
        fun onError(e: Exception)
    }

    fun request(url: String) = Download(url)

    inner class Download(val url: String) {
        fun start(listener: Listener) = thread(name = "download") {
            val target = File(listener.path)
            val partial = File(target.path + ".part")
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                    val body = response.body!!
                    // contentLength is -1 when the server sends no length; DownloadListener then
                    // ignores progress.
                    val total = body.contentLength()
                    target.parentFile?.mkdirs()
                    partial.outputStream().use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            // Checked before each read, so after a cancel the loop stops before
                            // reading again.
                            if (listener.isCancelled()) throw IOException("Download cancelled")
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            // done counts every byte so far: a 20000 byte body read in full 8192
                            // byte chunks reports 8192, 16384 and 20000.
                            listener.onProgress(done, total)
                        }
                    }
                }
                if (!partial.renameTo(target)) throw IOException("Can't move the download to $target")
                listener.onComplete()
            } catch (e: Exception) {
                partial.delete()
                listener.onError(e)
            }
        }
    }

    companion object {
        @JvmStatic
        val instance = Downloader(OkHttpClient())
    }
}
