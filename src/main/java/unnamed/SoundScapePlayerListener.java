package unnamed;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Keeps the soundscape phase in PlayerState in step with the soundscape player, and loops the
 * variation whose extras carry "loop_media".
 */
public final class SoundScapePlayerListener implements Player.Listener {
    public final AudioSessionController controller;
    public final ExoPlayer player;

    public SoundScapePlayerListener(AudioSessionController controller, ExoPlayer player) {
        this.controller = controller;
        this.player = player;
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        controller.updateSoundScapeState();
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        if (mediaItem == null) {
            return;
        }
        // In a list of variations only the last, marked one loops; a single variation keeps the
        // repeat mode it was given.
        Bundle extras = mediaItem.mediaMetadata.extras;
        if (extras != null && extras.getBoolean("loop_media", false)) {
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
        } else if (player.getMediaItemCount() > 1) {
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
        }
    }
}
