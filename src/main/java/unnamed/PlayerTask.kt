package unnamed

import android.widget.Toast
import app.ixraria.activity.PlayerActivity

/**
 * Delayed work of the player screen; kind picks which: 0 shows the store review when review info was
 * obtained at start, 2 opens the Cast device chooser (this build's Cast finds no device, so it says so).
 */
class PlayerTask(@JvmField val activity: PlayerActivity, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (activity.isFinishing) {
            return
        }
        if (kind == 0) {
            val info = ActivityTaskCallback.reviewInfo ?: return
            ActivityTaskCallback.reviewInfo = null
            val manager = ReviewComponentHolder.component?.provider?.get() as InAppReviewManager? ?: return
            manager.launchReviewFlow(activity, info)
            return
        }
        Toast.makeText(activity, "No Cast devices found", Toast.LENGTH_SHORT).show()
    }
}
