package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.app.NotificationCompat;

/**
 * The media notification style, with the session token and the actions shown in the compact view.
 */
public final class MediaNotificationStyle extends NotificationCompat.MediaStyle {
    private MediaSessionCompat.Token sessionToken;
    private int[] compactActions;

    public MediaSessionCompat.Token getSessionToken() {
        return sessionToken;
    }

    public int[] getCompactActions() {
        return compactActions;
    }

    public void setSessionToken(MediaSessionCompat.Token token) {
        this.sessionToken = token;
        setMediaSession(token);
    }

    public void setCompactActions(int[] actions) {
        this.compactActions = actions;
        setShowActionsInCompactView(actions);
    }
}
