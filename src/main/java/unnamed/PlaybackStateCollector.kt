package unnamed

import app.ixraria.activity.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** Hands each audio state to PlayerUpdateHandler kind 3, which shows it in the "more" sheet. */
class PlaybackStateCollector(@JvmField val activity: PlayerActivity, continuation: Any?) : ActivityUtils.Task {
    override suspend fun run(scope: CoroutineScope) {
        (activity.getPlaybackController().audioController.stateFlow as StateFlow<*>).collect(PlayerUpdateHandler(activity, 3))
    }
}
