package unnamed

import android.os.CountDownTimer
import app.ixraria.R
import app.ixraria.activity.PlayerActivity
import java.util.Locale

/**
 * Counts the sleep timer down on the "more" sheet once a second; at the end both tracks pause.
 */
class SleepCountDownTimer(millisInFuture: Long, val activity: PlayerActivity) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000L
        (activity.binding.moreBottomSheet as MoreSheetBinding).tvSleepTimer.text =
            String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L)
    }

    override fun onFinish() {
        val audioController = activity.getPlaybackController().audioController
        audioController.pauseSoundScape()
        audioController.pauseNarration()
        (activity.binding.moreBottomSheet as MoreSheetBinding).tvSleepTimer.text = activity.getString(R.string.off)
    }
}
