package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Looks up a drawable resource for the context's theme.
 */
object Drawables {
    @JvmStatic
    fun get(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
