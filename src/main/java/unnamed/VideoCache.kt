package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The player's video files, kept under <external files>/Video by the last segment of their url.
 */
class VideoCache(val context: Context) {
    val downloader = VideoDownloader()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun fileFor(url: String): File = File(context.getExternalFilesDir(null), "Video" + File.separator + url.substringAfterLast("/"))

    /** The local path of url's file, or null while it isn't downloaded. */
    fun findCached(url: String): String? = VideoTitleStore(context).getTitle(url)

    /**
     * Fetches the next video in the scroll direction (2 forward, 1 back); on the first selection
     * both neighbours.
     */
    fun prepare(index: Int, direction: Int, videos: List<VideoItem>, first: Boolean) {
        if (videos.isEmpty()) return
        val steps = if (first) listOf(1, -1) else listOf(if (direction == 2) 1 else -1)
        for (step in steps) {
            val video = videos[((index + step) % videos.size + videos.size) % videos.size]
            if (findCached(video.url) == null) {
                scope.launch { downloader.download(video.url, fileFor(video.url)) {} }
            }
        }
    }
}
