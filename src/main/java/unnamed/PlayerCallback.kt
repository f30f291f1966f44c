package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ixraria.activity.PlayerActivity

/**
 * Choices coming back to the player screen: from the preset selection (its result; the "more" sheet
 * shows the new preset), and from the favourite videos sheet (the list moves to the video at that address).
 */
class PlayerCallback(@JvmField val activity: PlayerActivity) : ActivityResultCallback<ActivityResult>, (String) -> Unit {
    override fun onActivityResult(result: ActivityResult) {
        activity.updateSettingsViews()
    }

    override fun invoke(content: String) {
        val videos = MediaCatalog.videos
        val index = videos.indexOfFirst { it.remotePath == content }
        if (index < 0) {
            return
        }
        // The page of that video in the same round of the endless list as the current page.
        val current = activity.selectedPosition
        val position = current - current % videos.size + index
        activity.selectedPosition = position
        val recyclerView = activity.binding.rvVisualEffect
        recyclerView.scrollToPosition(position)
        recyclerView.post { activity.videoPresenter?.play(position) }
    }
}
