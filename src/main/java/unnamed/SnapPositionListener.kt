/*
 * Waits for the list to go idle, asks the snap helper which view it settled on, records that
 * adapter position on the activity and asks the video presenter to play it.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ixraria.activity.PlayerActivity

/**
 * When the video list comes to rest, plays the page it snapped to.
 */
class SnapPositionListener(
    @JvmField val activity: PlayerActivity,
    @JvmField val helper: VideoSnapHelper,
    @JvmField val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        // Without a snap view, the selection and playback stay unchanged.
        val view = helper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        activity.selectedPosition = position
        activity.videoPresenter?.play(position)
    }
}
