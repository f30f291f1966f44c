/*
 * A Glide target that waits for a bitmap to load, merges it into the media session's metadata as
 * album art, and has the player service rebuild its notification.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import app.ixraria.services.PlayerService;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The player notification's artwork: the loaded image becomes the media session's album art, and
 * the notification is built again with it.
 */
public final class ArtworkTarget extends CustomTarget<Bitmap> {
    public final PlayerService service;

    public ArtworkTarget(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        MediaSessionCompat session = service.getMediaSession();
        if (session != null) {
            MediaMetadataCompat current = session.getController().getMetadata();
            // Copying the current metadata keeps every other key, so only the album art changes.
            // With no metadata yet, the art goes into an otherwise empty set.
            MediaMetadataCompat.Builder builder = current != null ? new MediaMetadataCompat.Builder(current) : new MediaMetadataCompat.Builder();
            session.setMetadata(builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap).build());
        }
        // This runs even when the session is null, so the notification is rebuilt whether or not
        // the art was stored.
        service.buildNotification();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
