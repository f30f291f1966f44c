package unnamed

import android.app.Activity
import android.app.KeyguardManager

/**
 * Asks the system to dismiss the keyguard for the activity (API 26+); does nothing without a manager.
 */
object KeyguardCompat {
    @JvmStatic
    fun requestDismiss(manager: KeyguardManager?, activity: Activity) {
        manager?.requestDismissKeyguard(activity, object : KeyguardManager.KeyguardDismissCallback() {})
    }
}
