package unnamed;

import androidx.media3.common.AuxEffectInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Stands for Media3's ExoPlayer implementation under its shrunk name: a thin class handing every
 * call on to a real ExoPlayer.
 */
public final class xF extends k0 {
    public final ExoPlayer exoPlayer;
    public final Listeners E;

    public xF(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.exoPlayer = exoPlayer;
        this.E = new Listeners(exoPlayer);
    }

    /** The player's listener set; a() adds a listener. */
    public static final class Listeners {
        private final Player player;

        Listeners(Player player) {
            this.player = player;
        }

        public void a(Player.Listener listener) {
            player.addListener(listener);
        }
    }

    /** The current timeline; o() is its window count. */
    public static final class Timeline {
        private final androidx.media3.common.Timeline timeline;

        Timeline(androidx.media3.common.Timeline timeline) {
            this.timeline = timeline;
        }

        public int o() {
            return timeline.getWindowCount();
        }
    }

    /** stop */
    public void a2() {
        exoPlayer.stop();
    }

    /** addMediaItem */
    public void K0(MediaItem mediaItem) {
        exoPlayer.addMediaItem(mediaItem);
    }

    /** setMediaItem */
    public void i1(MediaItem mediaItem) {
        exoPlayer.setMediaItem(mediaItem);
    }

    /** setRepeatMode */
    public void W1(int repeatMode) {
        exoPlayer.setRepeatMode(repeatMode);
    }

    /** setVolume */
    public void Z1(float volume) {
        exoPlayer.setVolume(volume);
    }

    /** prepare */
    public void M1() {
        exoPlayer.prepare();
    }

    /** setPlayWhenReady */
    public void U1(boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    /** verifyApplicationThread: ExoPlayer checks the thread itself on each call. */
    public void g2() {
    }

    /** sendRendererMessage: message 6 to the audio renderers sets the aux effect. */
    public void R1(int trackType, int messageType, Object payload) {
        if (trackType == 1 && messageType == 6 && payload instanceof AuxEffectInfo) {
            exoPlayer.setAuxEffectInfo((AuxEffectInfo) payload);
        }
    }

    /** getCurrentTimeline */
    public Timeline y1() {
        return new Timeline(exoPlayer.getCurrentTimeline());
    }

    /** getPlaybackState */
    public int E1() {
        return exoPlayer.getPlaybackState();
    }

    /** getPlayWhenReady */
    public boolean Z0() {
        return exoPlayer.getPlayWhenReady();
    }

    /** isPlaying */
    public boolean D1() {
        return exoPlayer.isPlaying();
    }

    /** release */
    public void N1() {
        exoPlayer.release();
    }

    /** getCurrentPosition */
    public long B1() {
        return exoPlayer.getCurrentPosition();
    }

    public long currentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    public long duration() {
        return exoPlayer.getDuration();
    }

    /** Seeks in the current item; seekCommand is Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM (5). */
    public void seekTo(int seekCommand, long positionMs) {
        exoPlayer.seekTo(positionMs);
    }

    public void release() {
        exoPlayer.release();
    }

    /* The same calls under Media3's names, as PlayerActivity makes them. */

    public void setPlayWhenReady(boolean playWhenReady) {
        U1(playWhenReady);
    }

    public void setRepeatMode(int repeatMode) {
        W1(repeatMode);
    }

    public void setPlaybackParameters(androidx.media3.common.PlaybackParameters parameters) {
        exoPlayer.setPlaybackParameters(parameters);
    }

    public void verifyApplicationThread() {
        g2();
    }

    public void sendRendererMessages(int trackType, int messageType, Object payload) {
        R1(trackType, messageType, payload);
    }
}
