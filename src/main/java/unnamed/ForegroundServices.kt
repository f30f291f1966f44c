package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * Starts a service that will put itself in the foreground.
 */
object ForegroundServices {
    @JvmStatic
    fun start(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
