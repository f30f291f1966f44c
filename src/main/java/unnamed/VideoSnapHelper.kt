package unnamed

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the video list to one whole page after each fling or drag.
 */
class VideoSnapHelper : PagerSnapHelper() {
    fun attach(recyclerView: RecyclerView) {
        attachToRecyclerView(recyclerView)
    }
}
