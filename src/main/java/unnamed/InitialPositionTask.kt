package unnamed

import app.ixraria.activity.PlayerActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Runs once the video list has laid out its first pages: plays the starting page, and opens the
 * "more" sheet when the quick-start menu is on.
 */
class InitialPositionTask(
    @JvmField val activity: PlayerActivity,
    @JvmField val videos: List<VideoItem>,
    @JvmField val initialPosition: Int
) : Runnable {
    override fun run() {
        if (videos.isNotEmpty()) {
            activity.selectedPosition = initialPosition
            activity.videoPresenter?.play(initialPosition)
        }
        if (AppPrefs.preferences.getBoolean("show_quick_start_menu", true)) {
            activity.moreSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
