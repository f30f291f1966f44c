package unnamed

import android.app.Activity

/**
 * Lets an activity show over the lock screen and turn the screen on (API 27+).
 */
object LockScreenCompat {
    @JvmStatic
    fun showWhenLocked(activity: Activity) {
        activity.setShowWhenLocked(true)
    }

    @JvmStatic
    fun turnScreenOn(activity: Activity) {
        activity.setTurnScreenOn(true)
    }
}
