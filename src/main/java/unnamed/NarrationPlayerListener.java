package unnamed;

import androidx.media3.common.Player;

/**
 * Keeps the narration phase in PlayerState in step with the narration player.
 */
public final class NarrationPlayerListener implements Player.Listener {
    public final int kind;
    public final AudioSessionController controller;

    public NarrationPlayerListener(int kind, AudioSessionController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        controller.updateNarrationState();
    }
}
