/*
 * One Robolectric test for PlayerService's lifecycle. After create and a first start command, the
 * service must be in the foreground with its media notification: five actions, the first titled
 * Random, and the ongoing flag set. A start command carrying the close action must stop the
 * service and drop foreground. After destroy, the media session is inactive, and a new player
 * state pushed into the controller must post no notification.
 */
package app.ixraria.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import unnamed.PlayerState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {

    @Test
    public void playsInTheForegroundWithItsMediaNotificationAndClosesOnItsAction() {
        ServiceController<PlayerService> controller = Robolectric.buildService(PlayerService.class, new Intent()).create();
        PlayerService service = controller.get();
        controller.startCommand(0, 1);
        // Lets posted work build the notification before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowService shadow = shadowOf(service);
        Notification notification = shadow.getLastForegroundNotification();
        assertNotNull(notification);
        // The foreground id must be the one the service itself reports, so later updates replace
        // this notification.
        assertEquals(service.getNotificationId(), shadow.getLastForegroundNotificationId());
        assertEquals(5, notification.actions.length);
        assertEquals("Random", notification.actions[0].title.toString());
        // Checks the ongoing bit with a mask, so other flags may be set too.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Calls onStartCommand directly with the close action and start id 2, without the
        // controller.
        service.onStartCommand(new Intent("app.ixraria.ACTION_PLAYER_PLAY_CLOSE"), 0, 2);
        assertTrue(shadow.isStoppedBySelf());
        assertTrue(shadow.isForegroundStopped());

        controller.destroy();
        assertFalse(service.getMediaSession().isActive());
        // Pushing a state after destroy checks that no observer is left to rebuild the
        // notification.
        service.getPlayerController().stateHolder.setValue(new PlayerState(2, 2, 0.5f, 0.5f, null, null, true));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
