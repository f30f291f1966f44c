package unnamed

import android.widget.SeekBar
import app.ixraria.activity.PlayerActivity

/**
 * The "more" sheet's audio bars; kind picks which: 0 the narration position (in seconds, applied
 * when the drag ends), 1 the narration volume, 2 the soundscape volume (both 0–100, applied as the
 * user moves them).
 */
class VolumeChangeListener(@JvmField val kind: Int, @JvmField val activity: PlayerActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        val controller = activity.getPlaybackController()
        when (kind) {
            1 -> controller.setVoiceVolume(progress / 100.0f)
            2 -> controller.setMusicVolume(progress / 100.0f)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (kind == 0) {
            activity.getPlaybackController().audioController.narrationPlayer?.seekTo(seekBar.progress * 1000L)
        }
    }
}
