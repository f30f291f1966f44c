package unnamed;

import android.app.Service;

/**
 * Leaves the foreground state and removes the notification (API 24+).
 */
public final class StopForegroundHelper {
    public static void stopForegroundRemove(Service service) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }
}
