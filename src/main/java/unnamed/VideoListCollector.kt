/*
 * Runs for as long as the calling task's scope lives, reacting only to VideoLoadEvent among the
 * view model's events.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import app.ixraria.activity.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * When a video's local copy is ready (PlayerViewModel's VideoLoadEvent), updates the pages on screen
 * that show it.
 */
class VideoListCollector(@JvmField val activity: PlayerActivity, continuation: Any?) : ActivityUtils.Task {
    override suspend fun run(scope: CoroutineScope) {
        activity.getPlaybackController().player.eventFlow.filterIsInstance<VideoLoadEvent>().collect { loaded ->
            val index = loaded.position
            val path = loaded.updatedUri
            val size = activity.videoAdapter.videos.size
            val layoutManager = activity.binding.rvVisualEffect.layoutManager as LinearLayoutManager? ?: return@collect
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            // An empty list would divide by zero below, and a negative first position means no
            // page is laid out.
            if (size == 0 || first < 0) {
                return@collect
            }
            // Pages repeat every size positions, so each visible match gets a partial rebind; e.g.
            // size 4, index 1, visible 4..9 updates 5 and 9, and TitlePayload makes VideoAdapter
            // just hide the spinner.
            for (position in first..last) {
                if (position % size == index) {
                    activity.videoAdapter.notifyItemChanged(position, TitlePayload(path))
                }
            }
        }
    }
}
