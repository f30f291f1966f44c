package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * A media session with its token, as the notification's media style needs it.
 */
public final class MediaSessionHolder {
    public final MediaSessionCompat session;
    public final MediaSessionCompat.Token token;

    public MediaSessionHolder(MediaSessionCompat session) {
        this.session = session;
        this.token = session.getSessionToken();
    }
}
