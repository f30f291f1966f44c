package unnamed

import android.view.View
import app.ixraria.activity.PlayerActivity

/**
 * Hides the system bars again (immersive full screen) after the user has touched the controls.
 */
class AutoHideRunnable(@JvmField val activity: PlayerActivity) : Runnable {
    @Suppress("DEPRECATION")
    override fun run() {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
