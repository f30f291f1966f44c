package unnamed;

import androidx.media3.common.Player;

/**
 * Stands for Media3's BasePlayer under its shrunk name: hands on to a real Player.
 */
public abstract class k0 {
    public final Player player;

    protected k0(Player player) {
        this.player = player;
    }

    /** clearMediaItems */
    public final void P0() {
        player.clearMediaItems();
    }
}
