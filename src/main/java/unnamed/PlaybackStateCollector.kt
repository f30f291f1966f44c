package unnamed

import android.view.View
import app.ixraria.R
import app.ixraria.activity.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows the audio state in the "more" sheet: play/pause, the soundscape and narration titles (or
 * Off, with their controls hidden), the volumes and the narration loop; and the resume overlay.
 */
class PlaybackStateCollector(@JvmField val activity: PlayerActivity, continuation: Any?) : ActivityUtils.Task {
    override suspend fun run(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val states = activity.getPlaybackController().audioController.stateFlow as StateFlow<PlayerState>
        states.collect { show(it) }
    }

    fun show(state: PlayerState) {
        val sheet = activity.binding.moreBottomSheet
        val playing = PhaseUtils.isActive(state.soundscapePhase) || PhaseUtils.isActive(state.narrationPhase)
        sheet.btnPlayPause.setImageResource(if (playing) R.drawable.ic_g4a_pause else R.drawable.ic_g4a_play)
        sheet.tvPlayPause.setText(if (playing) R.string.more_pause else R.string.more_play)
        // The resume overlay shows while the audio is paused (phase 3), not before anything plays.
        val paused = !playing && (state.soundscapePhase == 3 || state.narrationPhase == 3)
        activity.binding.rlPauseVideo.visibility = if (paused) View.VISIBLE else View.GONE

        val soundScapeOff = AppPrefs.preferences.getBoolean("sound_scape_off", false)
        sheet.grSoundscape.visibility = if (soundScapeOff) View.GONE else View.VISIBLE
        sheet.tvSoundscapeDesc.text = if (soundScapeOff) {
            activity.getString(R.string.more_off)
        } else {
            state.soundscape?.title ?: activity.getString(R.string.none)
        }

        val narrationOff = AppPrefs.preferences.getBoolean("narration_off", false)
        sheet.narrationGroup.visibility = if (narrationOff) View.GONE else View.VISIBLE
        sheet.tvNarrationDesc.text = if (narrationOff) {
            activity.getString(R.string.more_off)
        } else {
            state.narration?.title ?: activity.getString(R.string.none)
        }

        // Volumes are 0–1 fractions shown on 0–100 bars.
        sheet.volumeBar.progress = (state.narrationVolume * 100).toInt()
        sheet.soundscapeVolumeBar.progress = (state.soundscapeVolume * 100).toInt()
        sheet.swtNarrationInLoop.isChecked = state.narrationLoopEnabled
    }
}
