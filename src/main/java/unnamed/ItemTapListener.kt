package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ixraria.activity.PlayerActivity

/**
 * Watches the video list for taps (never taking the touches): a tap or double tap on a page goes to
 * the action with the page's position.
 */
class ItemTapListener(
    @JvmField val activity: PlayerActivity,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val action: VideoTapAction
) : RecyclerView.SimpleOnItemTouchListener() {
    private val detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            action.onTap(positionAt(e), false)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            action.onTap(positionAt(e), true)
            return true
        }
    })

    private fun positionAt(e: MotionEvent): Int {
        val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return RecyclerView.NO_POSITION
        return recyclerView.getChildAdapterPosition(child)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        detector.onTouchEvent(e)
        return false
    }
}
