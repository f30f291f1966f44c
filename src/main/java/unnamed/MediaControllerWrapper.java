package unnamed;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * The controller of the player's own media session.
 */
public final class MediaControllerWrapper extends MediaControllerCompat {
    public MediaControllerWrapper(Context context, MediaSessionCompat.Token token) {
        super(context, token);
    }

    @Override
    public MediaMetadataCompat getMetadata() {
        return super.getMetadata();
    }
}
