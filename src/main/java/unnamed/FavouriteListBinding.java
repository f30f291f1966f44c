package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * The player's media session: a MediaSessionCompat whose controller and implementation are typed as
 * PlayerService reads them.
 */
public final class FavouriteListBinding extends MediaSessionCompat {
    public final MediaSessionHolder impl;
    public final MediaControllerWrapper controller;

    public FavouriteListBinding(Context context, String tag, ComponentName receiver, PendingIntent mediaButtonIntent) {
        super(context, tag, receiver, mediaButtonIntent);
        this.impl = new MediaSessionHolder(this);
        this.controller = new MediaControllerWrapper(context, getSessionToken());
    }
}
