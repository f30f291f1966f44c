/*
 * Vertical, page-snapping RecyclerView that plays one item at a time through a single ExoPlayer,
 * moving that player onto whichever item's PlayerView settles fully in view. When scrolling comes
 * to rest, onScrollStateChanged picks the first completely visible position and calls playVideoAt.
 * playVideoAt either plays a local video file or plays a bundled logo clip and starts a foreground
 * download service. Along the way it stores the selected index in preferences and logs how long
 * the previous video was on screen. A local chromecast_connected receiver is registered in init,
 * and on detach it is unregistered and the player is released.
 */
package app.ixraria.custom

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import adapters.LogoViewHolder
import adapters.VideoAdapter
import adapters.VideoViewHolder
import analytics.AnalyticsLogger
import app.ixraria.IxrariaApplication
import app.ixraria.R
import app.ixraria.services.DownloadService
import app.ixraria.services.PlayerService
import callbacks.ProgressCallback
import events.AnalyticsEvents
import listeners.LoadMoreRunnable
import listeners.PlayerEventListener
import network.NetworkUtils
import org.json.JSONObject
import prefs.AppPreferences
import receivers.ChromecastReceiver
import tasks.ScrollStateRunnable
import app.analytics.YuxhvahqSUcK
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class VideoRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * A single player for the whole list: items swap which PlayerView renders it rather than each
     * getting a player of its own.
     */
    val player: ExoPlayer = ExoPlayer.Builder(context).build()
    /**
     * Adapter position the player was last pointed at. The idle handler compares it with the
     * snapped position to avoid restarting the same item.
     */
    var currentViewPosition = 0

    /**
     * Hides RecyclerView's own adapter and is assigned only in setAdapter, and only for a
     * VideoAdapter.
     */
    private lateinit var adapter: VideoAdapter
    var dragging = false

    var playerView: PlayerView? = null
    /**
     * Wall-clock millis when the current video started. Zero means no timing is running, so the
     * next switch logs no duration event.
     */
    var viewStartTime: Long = 0

    val chromecastReceiver = ChromecastReceiver(7, this)

    /**
     * Read from the application on every access, so it may differ between calls and may be null.
     */
    val playerService: PlayerService?
        get() = (context.applicationContext as IxrariaApplication).playerService

    init {
        // Makes each scroll settle on a single item, so the idle handler's first completely
        // visible item is the one snapped to.
        PagerSnapHelper().attachToRecyclerView(this)
        player.playWhenReady = true
        // The current clip loops until playVideoAt replaces the media item.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        // Paired with the unregister call in onDetachedFromWindow.
        LocalBroadcastManager.getInstance(context).registerReceiver(chromecastReceiver, IntentFilter("chromecast_connected"))
        val playerEventListener = PlayerEventListener(0, this)
        player.addListener(playerEventListener)
    }

    /**
     * Has an effect only while playing, and the speed is clamped to the range 0.5 to 2.0: for
     * example, 3.0 becomes 2.0 and 0.25 becomes 0.5. The saved preference is not changed, so
     * playVideoAt restores the stored speed on the next item.
     */
    fun setPlaybackSpeed(speed: Float) {
        if (player.isPlaying) {
            val safeSpeed = max(0.5f, min(speed, 2.0f))
            player.setPlaybackParameters(PlaybackParameters(safeSpeed))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player.release()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(chromecastReceiver)
    }

    /**
     * The sign of dy gives the direction: positive moves toward the next item, negative toward the
     * previous. pendingLoad is set before posting so later scroll callbacks do not post another
     * runnable while one is pending.
     */
    override fun onScrolled(dx: Int, dy: Int) {
        if (adapter.itemCount <= 0) return

        val pos = currentViewPosition + 1
        if (pos > adapter.itemCount) return

        if (dy > 0
            && adapter.getVideoAt(currentViewPosition + 1).hasVideoLocalFile()
            && !adapter.pendingLoad
        ) {
            adapter.pendingLoad = true
            post(LoadMoreRunnable(this, 0))
        } else if (dy < 0
            && adapter.getVideoAt(currentViewPosition - 1).hasVideoLocalFile()
            && !adapter.pendingLoad
        ) {
            adapter.pendingLoad = true
            post(LoadMoreRunnable(this, 1))
        }
    }

    /**
     * The runnable is queued with post, so it runs on a later main-thread message rather than
     * inside this call.
     */
    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        post(ScrollStateRunnable(position, 3, this))
    }

    fun playVideoAt(position: Int) {
        // Returns silently when the position has no bound view holder, for example when it is off
        // screen.
        val viewHolder = findViewHolderForAdapterPosition(position) ?: return
        currentViewPosition = viewHolder.bindingAdapterPosition

        // apply writes asynchronously, so the selected index is persisted without blocking the UI
        // thread.
        val editor = AppPreferences.preferences.edit()
        editor.putInt("selected_video_index", currentViewPosition)
        editor.apply()

        val orientation = context.resources.configuration.orientation
        val video = adapter.getVideoAt(viewHolder.bindingAdapterPosition)

        if (viewHolder is VideoViewHolder) {

            // In landscape, the path is built under the app's external files directory as
            // directory, folder constant, then file name. In portrait, the video's own local path
            // is used.
            val filePath = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val fileName = video.getVideoFileName()
                File(
                    context.getExternalFilesDir(null)?.absolutePath +
                            File.separator + YuxhvahqSUcK.PutdfpfrBSQPkM + File.separator +
                            fileName
                ).absolutePath
            } else
                video.getVideoLocalPath()

            // A null path yields a media item with a null URI.
            val mediaItem = MediaItem.Builder().setUri(if (filePath != null) filePath.toUri() else null).build()
            player.stop()
            // Rebinds only when the target view differs: the new view is attached to the player
            // first, then the old one is detached. Reusing the same view changes nothing.
            if (playerView !== viewHolder.u.playerView) {
                if (viewHolder.u.playerView != null) {
                    viewHolder.u.playerView!!.player = player
                }
                if (playerView != null) {
                    playerView?.player = null
                }
            }

            playerView = viewHolder.u.playerView
            player.setMediaItem(mediaItem)
            // Speed is read from the saved preference, defaulting to PlaybackParameters.DEFAULT's
            // speed of 1.0.
            player.playbackParameters = PlaybackParameters(
                AppPreferences.preferences
                    .getFloat(
                        "video_playback_speed",
                        PlaybackParameters.DEFAULT.speed
                    )
            )

            this@VideoRecyclerView.player.playWhenReady = true
            player.play()

            // Example: if the previous item started at 10000 ms and this switch happens at 75500
            // ms, delta is 65500, toSeconds truncates it to 65, and the event carries "65 sec".
            // The file name logged is that of the video now being played.
            if (viewStartTime > 0) {
                val delta = System.currentTimeMillis() - viewStartTime
                val timedEvent = JSONObject().apply {
                    put("filename", video.getVideoFileName())
                    put(
                        "duration",
                        "%d sec".format(TimeUnit.MILLISECONDS.toSeconds(delta))
                    )
                }
                AnalyticsLogger.logEvent(context, AnalyticsEvents.a_videoViewTimed, timedEvent)
            }
            // Restarts the timer for the item now playing.
            viewStartTime = System.currentTimeMillis()

        } else if (viewHolder is LogoViewHolder) {
            // Logo items play a clip bundled as a raw resource, addressed through a raw resource
            // URI.
            val uri = RawResourceDataSource.buildRawResourceUri(R.raw.logo_video)
            val mediaItem = MediaItem.Builder().setUri(uri).build()
            player.stop()
            if (playerView !== viewHolder.u.z as PlayerView?) {
                if (viewHolder.u.z != null) {
                    (viewHolder.u.z as PlayerView).player = player
                }
                if (playerView != null) {
                    playerView?.player = null
                }
            }

            playerView = viewHolder.u.z as PlayerView?
            player.setMediaItem(mediaItem)
            player.playWhenReady = true
            player.play()
            // Offline, a toast is shown and the method returns with the logo clip already playing,
            // so no download starts and viewStartTime is left unchanged.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                Toast.makeText(
                    context,
                    context.getString(R.string.network_not_available),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // Landscape builds the download URL from a fixed base plus the file name. Portrait
            // uses the video's own HTTP URL.
            val httpUrl = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val fileName = video.getVideoFileName()
                "https://cdn.example/videos/h264/" + fileName
            } else
                video.getVideoHttpURL()

            // Zeroed so that the next switch logs no duration for time spent on the logo item.
            this@VideoRecyclerView.viewStartTime = 0

            val manager = viewHolder.rvAdapter
            // Shadows the view's own context for the rest of this block, so the service is started
            // from the holder adapter's context.
            val context = manager.context
            // In landscape, the folder matches the directory used for local landscape playback
            // above.
            val folderName =
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                    YuxhvahqSUcK.PutdfpfrBSQPkM
                else
                    "Video"
            // The static service flags are set before the start intent is sent.
            DownloadService.isCancelled = false
            DownloadService.isServiceRunning = true
            val intent = Intent(context, DownloadService::class.java)
            intent.putExtra("destination_path", folderName)
            intent.putExtra("download_all", false)
            intent.putExtra("file_top_download", httpUrl)
            // A service started this way must call startForeground shortly after, as Android
            // requires for foreground starts from API 26 on.
            ContextCompat.startForegroundService(context, intent)
            // Assigning the static field replaces any earlier callback, so only the latest
            // download's holder receives progress.
            DownloadService.progressCallback = ProgressCallback(viewHolder, 3, manager)
        }
    }

    /**
     * super receives any adapter, but only a VideoAdapter is stored in the typed field.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        if (adapter is VideoAdapter)
            this.adapter = adapter
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            SCROLL_STATE_IDLE -> {
                dragging = false
                // The unchecked cast throws ClassCastException if a different layout manager type
                // is set.
                val v: LinearLayoutManager = layoutManager as LinearLayoutManager
                val firstVisibleItemPosition: Int = v.findFirstCompletelyVisibleItemPosition()

                // Acts only when the snapped item changed and a completely visible item exists.
                // NO_POSITION (-1) is returned when no item is fully visible.
                if (currentViewPosition != firstVisibleItemPosition && firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                    currentViewPosition = firstVisibleItemPosition
                    playVideoAt(firstVisibleItemPosition)
                    // After the local switch, a remote controller whose state is 4 is sent the new
                    // item's HTTP URL. A null service, controller or state ends the handler
                    // without error.
                    val service = playerService ?: return
                    val controller = service.playerController ?: return
                    val state = controller.state ?: return
                    if (state.state == 4) {
                        val sourceUrl = adapter.getVideoAt(currentViewPosition).getVideoHttpURL()
                        controller.playUrl(sourceUrl)
                    }
                }
            }

            SCROLL_STATE_DRAGGING -> {
                dragging = true
            }
        }
    }
}
