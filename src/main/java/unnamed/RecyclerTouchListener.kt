package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.ixraria.activity.PlayerActivity

/**
 * Passes the video list's touches to the pinch detector, and leaves them to the list as well.
 */
class RecyclerTouchListener(@JvmField val kind: Int, @JvmField val activity: PlayerActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        activity.scaleDetector?.onTouchEvent(event)
        return false
    }
}
