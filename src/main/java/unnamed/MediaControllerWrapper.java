package unnamed;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * The controller of the player's own media session (MediaControllerCompat is final, so it is held).
 */
public final class MediaControllerWrapper {
    public final MediaControllerCompat controller;

    public MediaControllerWrapper(Context context, MediaSessionCompat.Token token) {
        this.controller = new MediaControllerCompat(context, token);
    }

    public MediaMetadataCompat getMetadata() {
        return controller.getMetadata();
    }
}
