package unnamed

import app.ixraria.activity.PlayerActivity

/**
 * Delayed work of the player screen; kind picks which: 0 shows the store review when review info was
 * obtained at start, 2 opens the Cast device chooser (PlayerActionRunnable kind 1).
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
        PlayerActionRunnable(activity, 1).run()
    }
}
