package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ixraria.activity.PlayerActivity
import app.ixraria.roomdb.FavoriteVideoTable
import app.ixraria.roomdb.IxrariaDatabase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

/**
 * Taps on the video list: a tap opens the "more" sheet (or closes an open one); a double tap adds
 * the video to the favourites (by its file name); PlayerUpdateHandler kind 1 shows the heart, or
 * says that it is a favourite already.
 */
class VideoTapAction(
    @JvmField val activity: PlayerActivity,
    @JvmField val kind: Int,
    @JvmField val videos: List<VideoItem>
) {
    fun onTap(position: Int, doubleTap: Boolean) {
        if (!doubleTap) {
            val behavior = activity.moreSheetBehavior
            behavior.state = if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                activity.updateSettingsViews()
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_HIDDEN
            }
            return
        }
        if (position == RecyclerView.NO_POSITION || videos.isEmpty()) {
            return
        }
        val video = videos[position % videos.size]
        val name = video.remotePath.substringAfterLast("/")
        val dao = (ComponentManager.app(activity).databaseProvider.get() as IxrariaDatabase).ixrariaDao()
        activity.lifecycleScope.launch {
            val event = if (dao.findVideoByName(name) != null) {
                AlreadyFavoritedEvent.INSTANCE
            } else {
                dao.insertFavoriteVideo(FavoriteVideoTable(name, video.remotePath))
                FavoriteAddedEvent.INSTANCE
            }
            PlayerUpdateHandler(activity, 1).emit(event)
        }
    }
}
