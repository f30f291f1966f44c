/*
 * Callers set plain properties and then call build(), which copies them into a fresh
 * NotificationCompat.Builder on each call. Because of that, build can run more than once, and a
 * property changed afterwards affects only later builds. The inner Notification is never returned;
 * it stores the small icon, defaults and flags. The autoCancel and ongoing properties read and
 * write single bits of those flags through setFlag.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.app.NotificationCompat

/**
 * A notification builder (androidx's NotificationCompat.Builder, whose fields the callers set
 * directly): `notification` holds the small icon, defaults and flags; build() hands everything to
 * NotificationCompat.Builder.
 */
class NotificationCompatBuilder(val context: Context, val channelId: String) {
    val notification = Notification()
    var contentIntent: PendingIntent? = null
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    var priority = 0
    var onlyAlertOnce = false
    var visibility = 0
    var extras: Bundle? = null
    private var largeIcon: Bitmap? = null
    private var style: NotificationCompat.Style? = null
    private val actions = ArrayList<NotificationCompat.Action>()

    var autoCancel: Boolean
        get() = notification.flags and Notification.FLAG_AUTO_CANCEL != 0
        set(value) = setFlag(Notification.FLAG_AUTO_CANCEL, value)

    var ongoing: Boolean
        get() = notification.flags and Notification.FLAG_ONGOING_EVENT != 0
        set(value) = setFlag(Notification.FLAG_ONGOING_EVENT, value)

    fun setFlag(mask: Int, value: Boolean) {
        // True ORs the mask in, and false ANDs with its inverse to clear only those bits; for
        // example, flags 0x12 with mask 0x10 and false gives 0x02.
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun largeIcon(icon: Bitmap?) {
        largeIcon = icon
    }

    fun addAction(action: NotificationCompat.Action) {
        actions.add(action)
    }

    fun style(style: NotificationCompat.Style) {
        this.style = style
    }

    fun style(style: MediaNotificationStyle) {
        this.style = style.toMediaStyle()
    }

    fun build(): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notification.icon)
            .setContentIntent(contentIntent)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setPriority(priority)
            .setOnlyAlertOnce(onlyAlertOnce)
            .setVisibility(visibility)
            .setLargeIcon(largeIcon)
            .setDefaults(notification.defaults)
            .setStyle(style)
        extras?.let { builder.addExtras(it) }
        actions.forEach { builder.addAction(it) }
        // The stored flags are ORed onto the built notification, so bits the builder set itself
        // stay and these are added to them.
        return builder.build().apply { flags = flags or notification.flags }
    }

    companion object {
        /** Texts longer than 5120 characters are cut, as NotificationCompat does. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}
