package unnamed

import android.content.Context

/** How many tiles of a width (in pixels) fit side by side on the screen, one at least. */
object ColumnCalculator {
    @JvmStatic
    fun columnCount(tileWidth: Float, context: Context): Int =
        (context.resources.displayMetrics.widthPixels / tileWidth).toInt().coerceAtLeast(1)
}
