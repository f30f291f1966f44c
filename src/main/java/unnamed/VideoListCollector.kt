package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import app.ixraria.activity.PlayerActivity
import kotlinx.coroutines.CoroutineScope

/**
 * When a video's local copy is ready, updates the pages on screen that show it.
 */
class VideoListCollector(@JvmField val activity: PlayerActivity, continuation: Any?) : ActivityUtils.Task {
    override suspend fun run(scope: CoroutineScope) {
        activity.getPlaybackController().videoTitles.collect { (index, path) ->
            val size = activity.videoAdapter.videos.size
            val layoutManager = activity.binding.rvVisualEffect.layoutManager as LinearLayoutManager? ?: return@collect
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            if (size == 0 || first < 0) {
                return@collect
            }
            for (position in first..last) {
                if (position % size == index) {
                    activity.videoAdapter.notifyItemChanged(position, TitlePayload(path))
                }
            }
        }
    }
}
