package unnamed

import app.ixraria.activity.PlayerActivity

/**
 * Starts the sleep timer for a picked duration (ms).
 */
class TimerSetAction(@JvmField val ref: SleepTimerRef, @JvmField val kind: Int, @JvmField val activity: PlayerActivity) {
    fun set(duration: Long) {
        ref.duration = duration
        activity.getPlaybackController().setSleepTimer(duration)
    }
}
