package unnamed

import app.ixraria.activity.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * Hands each sleep-timer end to PlayerUpdateHandler's sleep-timer kind, which counts it down and
 * at the end pauses the audio.
 */
class SleepTimerCollector(@JvmField val activity: PlayerActivity, continuation: Any?) : ActivityUtils.Task {
    override suspend fun run(scope: CoroutineScope) {
        activity.getPlaybackController().sleepTimerEnd.map { SleepTimerUpdateEvent(false, it) }.collect(PlayerUpdateHandler(activity, 4))
    }
}
