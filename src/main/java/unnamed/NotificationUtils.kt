package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The notification channels (API 26+): "2020" for the player, "2022" for the trial reminder.
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationUtils {
    /** Nothing to set up before the channels are made. */
    @JvmStatic
    fun prepare() {}

    @JvmStatic
    fun createPlayerChannel(name: String) = NotificationChannel("2020", name, NotificationManager.IMPORTANCE_LOW)

    @JvmStatic
    fun createReminderChannel() = NotificationChannel("2022", "Trial reminder", NotificationManager.IMPORTANCE_HIGH)

    @JvmStatic
    fun register(manager: NotificationManager, channel: NotificationChannel) = manager.createNotificationChannel(channel)
}
