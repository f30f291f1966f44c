package unnamed

import app.ixraria.activity.PlayerActivity
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Once a second, shows the narration's position: the seek bar (in seconds, left alone while the
 * user drags it), the time played and the time left.
 */
class NarrationStateCollector(@JvmField val activity: PlayerActivity, continuation: Any?) : ActivityUtils.Task {
    override suspend fun run(scope: CoroutineScope) {
        while (true) {
            show()
            delay(1000L)
        }
    }

    fun show() {
        val player = activity.getPlaybackController().audioController.narrationPlayer ?: return
        val duration = player.duration
        if (duration <= 0L) {
            return
        }
        val position = player.currentPosition.coerceIn(0L, duration)
        val sheet = activity.binding.moreBottomSheet
        sheet.narrationSeekbar.max = (duration / 1000L).toInt()
        if (!sheet.narrationSeekbar.isPressed) {
            sheet.narrationSeekbar.progress = (position / 1000L).toInt()
        }
        sheet.tvCurrentTimestamp.text = format(position)
        sheet.tvRemainingTimestamp.text = "-" + format(duration - position)
    }

    /** m:ss, or h:mm:ss from an hour up. */
    fun format(ms: Long): String {
        val seconds = ms / 1000L
        return if (seconds >= 3600L) {
            String.format(Locale.US, "%d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L)
        } else {
            String.format(Locale.US, "%d:%02d", seconds / 60L, seconds % 60L)
        }
    }
}
