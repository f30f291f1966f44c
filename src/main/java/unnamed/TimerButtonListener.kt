package unnamed

import android.view.View
import app.ixraria.activity.PlayerActivity

/**
 * The sleep timer dialog's buttons; kind picks which: 1 Set (target: a TimerSetAction; a picked time
 * of 0:00 sets nothing), 3 Off (target: the player screen; the timer is stopped). Both close the
 * dialog.
 */
class TimerButtonListener(@JvmField val dialog: SleepTimerDialog, @JvmField val kind: Int, @JvmField val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            val picker = dialog.timePicker
            if (picker != null) {
                val duration = (picker.hour * 60L + picker.minute) * 60_000L
                if (duration > 0L) {
                    (target as TimerSetAction).set(duration)
                }
            }
        } else {
            (target as PlayerActivity).getPlaybackController().cancelSleepTimer()
        }
        dialog.dismiss()
    }
}
