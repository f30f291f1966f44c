package unnamed

import android.support.v4.media.session.MediaSessionCompat
import androidx.media.app.NotificationCompat

/**
 * The media notification style's settings: the session token and the actions shown in the compact
 * view. NotificationCompatBuilder turns it into androidx's MediaStyle.
 */
class MediaNotificationStyle {
    var sessionToken: MediaSessionCompat.Token? = null
    var compactActions: IntArray = IntArray(0)

    fun toMediaStyle(): NotificationCompat.MediaStyle =
        NotificationCompat.MediaStyle().setMediaSession(sessionToken).setShowActionsInCompactView(*compactActions)
}
