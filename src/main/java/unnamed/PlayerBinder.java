package unnamed;

import android.os.Binder;

import app.ixraria.services.PlayerService;

/**
 * The local binder that PlayerService returns from onBind: it hands its clients the service.
 */
public final class PlayerBinder extends Binder {
    public final PlayerService service;

    public PlayerBinder(PlayerService service) {
        this.service = service;
    }
}
