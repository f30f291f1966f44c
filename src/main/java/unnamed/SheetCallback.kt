package unnamed

import android.view.View
import app.ixraria.activity.PlayerActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The "more" sheet's state changes: opened, it shows the current settings; closed, the system bars
 * are hidden again shortly after.
 */
class SheetCallback(@JvmField val kind: Int, @JvmField val activity: PlayerActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> activity.updateSettingsViews()
            BottomSheetBehavior.STATE_HIDDEN -> activity.restartHideTimer()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
