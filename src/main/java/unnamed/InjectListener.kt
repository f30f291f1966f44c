package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.ixraria.activity.PlayerActivity

/**
 * Injects the player screen once, when its context becomes available: its component is built (the
 * screen takes its dependencies from the component's providers as it needs them).
 */
class InjectListener(@JvmField val activity: PlayerActivity, @JvmField val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent()
        }
    }
}
