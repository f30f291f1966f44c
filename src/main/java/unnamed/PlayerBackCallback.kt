/*
 * This callback is created enabled. Each back press either closes one sheet or finishes the player
 * activity.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import app.ixraria.activity.PlayerActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Back closes an open sheet first; with none open it leaves the player.
 */
class PlayerBackCallback(@JvmField val activity: PlayerActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The sheets are checked in this order: more, video speed, narration speed. Any state
        // except hidden counts as open. Only the first open sheet closes on each press, so two
        // open sheets take two presses.
        for (behavior in listOf(activity.moreSheetBehavior, activity.videoSpeedSheetBehavior, activity.narrationSpeedSheetBehavior)) {
            if (behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
                return
            }
        }
        activity.finish()
    }
}
