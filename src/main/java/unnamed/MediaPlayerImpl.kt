package unnamed

import android.os.Looper
import androidx.media3.common.ForwardingPlayer
import androidx.media3.exoplayer.ExoPlayer

/**
 * A player over an ExoPlayer that can also send messages straight to its renderers.
 */
class MediaPlayerImpl(@JvmField val exoPlayer: ExoPlayer) : ForwardingPlayer(exoPlayer) {
    /**
     * Kept here; it reaches the video renderers through sendRendererMessages.
     */
    @JvmField
    var videoScalingMode = 0

    /**
     * Throws when called from a thread other than the one the player was built on.
     */
    fun verifyApplicationThread() {
        check(Looper.myLooper() == exoPlayer.applicationLooper) { "Player is accessed on the wrong thread" }
    }

    /**
     * Sends the message to every renderer of the given track type.
     */
    fun sendRendererMessages(trackType: Int, messageType: Int, payload: Any?) {
        for (i in 0 until exoPlayer.rendererCount) {
            if (exoPlayer.getRendererType(i) == trackType) {
                exoPlayer.createMessage(exoPlayer.getRenderer(i)).setType(messageType).setPayload(payload).send()
            }
        }
    }
}
