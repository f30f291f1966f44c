/*
 * Splits an 8dp gap across the grid's columns so that every tile gets equal spacing.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even 8dp gaps around the tiles of a grid of columns columns.
 */
class SpacingDecoration(private val columns: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val gap = DisplayUnits.dpToPx(8)
        val column = position % columns.coerceAtLeast(1)
        // Columns share the gap. With 3 columns and a 24px gap, the left/right offsets are 24/8,
        // 16/16 and 8/24, so each inner gap adds up to 24.
        outRect.left = gap - column * gap / columns.coerceAtLeast(1)
        outRect.right = (column + 1) * gap / columns.coerceAtLeast(1)
        outRect.top = if (position < columns) gap else 0
        outRect.bottom = gap
    }
}
