package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Downloads one video of the list for PlayerViewModel and reports it as events: started, percent
 * done, then ready or missing.
 */
class VideoDownloadJob(
    val owner: PlayerViewModel,
    val video: VideoItem,
    val index: Int,
    val videos: List<VideoItem>
) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun run(scope: CoroutineScope) {
        val events = owner.eventChannel
        val cache = owner.cache
        events.tryEmit(VideoAvailableEvent(index))
        val target = cache.fileFor(video.url)
        if (cache.downloader.download(video.url, target) { events.tryEmit(VideoProgressEvent(index, it)) }) {
            events.tryEmit(VideoLoadEvent(index, target.absolutePath))
        } else if (!cache.downloader.isRunning(target.name)) {
            events.tryEmit(AlphaLumEnableEvent(index))
        }
    }
}
