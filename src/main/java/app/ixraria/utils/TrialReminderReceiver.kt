/*
 * Posts a trial-expiry reminder notification each time this broadcast arrives, creating its
 * channel first on API 26 and later. Tapping opens SplashActivity, and the fixed notification id 1
 * means a repeat replaces the previous reminder rather than stacking.
 */
package app.ixraria.utils

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.ixraria.R
import app.ixraria.activity.SplashActivity
import unnamed.NotificationCompatBuilder
import unnamed.PlatformUtils

class TrialReminderReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a Context nothing can be posted, so the broadcast is ignored.
        if (context == null) return

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlatformUtils.empty()
            val reminderNotificationChannel = PlatformUtils.createTrialReminderChannel().apply {
                setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
            }
            PlatformUtils.createNotificationChannel(notificationManager, reminderNotificationChannel)
        }

        val intent = Intent(context, SplashActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated receipts reuse one PendingIntent.
        val activity = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompatBuilder(context, "2022").apply {
            notification.icon = R.mipmap.ic_launcher
            contentIntent = activity
            contentTitle = NotificationCompatBuilder.limitLength("Your trial will expire soon")
            contentText = NotificationCompatBuilder.limitLength("Thank you for loving ${context.getString(R.string.app_name)}")
            // Auto-cancel is set on both the builder and the flags so a tap dismisses it; the
            // ongoing flag is cleared so it can be swiped away.
            autoCancel = true
            setFlag(Notification.FLAG_AUTO_CANCEL, true)
            // Priority 1 equals PRIORITY_HIGH; DEFAULT_ALL uses the default sound, vibration and
            // lights, with FLAG_SHOW_LIGHTS added.
            priority = 1
            notification.apply {
                defaults = Notification.DEFAULT_ALL
                flags = flags or Notification.FLAG_SHOW_LIGHTS
            }
            setFlag(Notification.FLAG_ONGOING_EVENT, false)
        }

        notificationManager.notify(1, builder.build())
    }
}
