package unnamed

import android.view.View
import app.ixraria.activity.PlayerActivity

/**
 * Runs when the current video is ready to play: the loading indicators are hidden.
 */
class PlayerClickAction(@JvmField val activity: PlayerActivity, @JvmField val kind: Int) : Runnable {
    override fun run() {
        activity.binding.fmProgress.visibility = View.GONE
        activity.videoPresenter?.activeHolder?.itemBinding?.loading?.visibility = View.GONE
    }
}
