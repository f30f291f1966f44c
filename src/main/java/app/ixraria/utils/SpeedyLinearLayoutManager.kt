/*
 * Lays items out in a line, and its smooth scrolls use a scroller that spends 10 ms per inch
 * instead of LinearSmoothScroller's default 25.
 */
package app.ixraria.utils

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager (no reversed layout) whose smooth scrolls run faster than the default.
 */
class SpeedyLinearLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // At 420 dpi this is about 0.024 ms per pixel, so a 1000 px scroll takes about 24 ms
            // before it slows down.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 10f / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
