package unnamed

import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import app.ixraria.activity.PlayerActivity
import java.io.File

/**
 * Plays the selected page of the video list: the one video player is moved to that page's view and
 * given the video's local copy, or its URL while it has none (PlayerViewModel.selectVideo fetches it).
 */
class VideoPlayerPresenter(
    @JvmField val activity: PlayerActivity,
    @JvmField val playerHolder: PlayerHolder,
    @JvmField val titleStore: VideoTitleStore,
    @JvmField val readyAction: PlayerClickAction
) : Player.Listener {
    @JvmField
    var activeHolder: VideoAdapter.Holder? = null

    @JvmField
    var activePosition = -1

    private val player: MediaPlayerImpl
        get() = playerHolder.mediaPlayer as MediaPlayerImpl

    init {
        player.addListener(this)
    }

    fun play(position: Int) {
        val videos = MediaCatalog.videos
        if (videos.isEmpty()) {
            return
        }
        if (!attach(position)) {
            // The page is not laid out yet: try again after the next layout pass.
            activity.binding.rvVisualEffect.post { attach(position) }
        }
        if (position == activePosition) {
            return
        }
        activePosition = position
        val index = position % videos.size
        val video = videos[index]
        val localCopy = titleStore.getTitle(video.remotePath)
        val uri = if (localCopy != null) Uri.fromFile(File(localCopy)) else Uri.parse(video.remotePath)
        // PlayerViewModel fetches the missing copies near the page and stores the index.
        activity.getPlaybackController().player.selectVideo(position)
        activity.binding.fmProgress.visibility = View.VISIBLE
        player.setMediaItem(MediaItem.fromUri(uri))
        player.setPlaybackParameters(PlaybackParameters(AppPrefs.preferences.getFloat("video_playback_speed", 1.0f)))
        player.prepare()
    }

    /** Moves the player to the page's view; false when that page has no view. */
    private fun attach(position: Int): Boolean {
        val holder = activity.binding.rvVisualEffect.findViewHolderForAdapterPosition(position) as VideoAdapter.Holder?
        if (holder !== activeHolder) {
            activeHolder?.itemBinding?.playerView?.player = null
            activeHolder = holder
            holder?.itemBinding?.playerView?.player = player
        }
        return holder != null
    }

    fun stopPlayback() {
        player.stop()
        activePosition = -1
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            readyAction.run()
        }
    }
}
