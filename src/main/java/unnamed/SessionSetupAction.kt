/*
 * Registers media-session callbacks that turn the transport buttons into actions sent through the
 * service's onStartCommand. It then collects the controller's state flow and rebuilds the title,
 * artist and playback state on each value. Each value is then forwarded to a DispatchContinuation.
 * A null session or controller ends the setup early.
 */
package unnamed

import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.ixraria.services.PlayerService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Sets the player's media session up: its transport controls run the service's notification
 * actions, and its metadata and playback state follow the player's state; the artwork and the
 * notification follow through DispatchContinuation kind 3.
 */
class SessionSetupAction(val service: PlayerService, val continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null session stops setup at once, before any callback is registered.
        val session = service.mediaSession ?: return
        session.setCallback(object : MediaSessionCompat.Callback() {
            // Play and pause both send the same pause-resume action.
            override fun onPlay() = run("app.ixraria.ACTION_PAUSE_RESUME")
            override fun onPause() = run("app.ixraria.ACTION_PAUSE_RESUME")
            override fun onSkipToNext() = run("app.ixraria.ACTION_PLAYER_PLAY_FORWARD")
            override fun onSkipToPrevious() = run("app.ixraria.ACTION_PLAYER_PLAY_BACKWARD")
            override fun onStop() = run("app.ixraria.ACTION_PLAYER_PLAY_CLOSE")
        })
        // The callbacks are already registered when a missing controller ends setup here.
        val controller = service.playerController ?: return
        val notifier = DispatchContinuation(3, service)
        (controller.stateFlow as Flow<*>).collect { value ->
            val state = value as PlayerState
            session.setMetadata(
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, state.currentSound?.title)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, state.currentStory?.title)
                    .build()
            )
            // Either track playing counts as playing; the position is reported as unknown, at
            // speed 1.
            val playing = state.isNarrationPlaying || state.isSoundscapePlaying
            session.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or PlaybackStateCompat.ACTION_STOP)
                    .setState(if (playing) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                    .build()
            )
            // The value is forwarded only after the session is updated, so kind 3 sees each state
            // after the session already reflects it.
            notifier.emit(value)
        }
    }

    /**
     * Delivers the action as a started intent, with zero flags and start id 0.
     */
    private fun run(action: String) {
        service.onStartCommand(Intent(action), 0, 0)
    }
}
