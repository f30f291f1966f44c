package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ixraria.activity.PlayerActivity

/**
 * The notification's close action: the player screen closes with the app's task.
 */
class CloseReceiver(@JvmField val kind: Int, @JvmField val activity: PlayerActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.finishAffinity()
    }
}
