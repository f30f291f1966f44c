package unnamed

import android.os.CountDownTimer
import app.ixraria.R
import app.ixraria.activity.PlayerActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the sleep timer: while it runs, the "more" sheet counts down the time left, and at the
 * end the audio and the video are paused. Only one countdown runs at a time.
 */
class SleepTimerCollector(@JvmField val activity: PlayerActivity, continuation: Any?) : ActivityUtils.Task {
    override suspend fun run(scope: CoroutineScope) {
        activity.getPlaybackController().sleepTimerEnd.collect { show(it) }
    }

    fun show(endTime: Long) {
        activity.sleepTimer?.cancel()
        activity.sleepTimer = null
        val remaining = endTime - System.currentTimeMillis()
        val label = activity.binding.moreBottomSheet.tvSleepTimer
        if (endTime == 0L || remaining <= 0L) {
            activity.timerActive = false
            label.setText(R.string.more_off)
            return
        }
        activity.timerActive = true
        activity.sleepTimer = object : CountDownTimer(remaining, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000L
                label.text = String.format(Locale.US, "%d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L)
            }

            override fun onFinish() {
                val controller = activity.getPlaybackController()
                controller.pauseAll()
                (activity.videoPlayer.mediaPlayer as MediaPlayerImpl?)?.pause()
                controller.cancelSleepTimer()
            }
        }.start()
    }
}
