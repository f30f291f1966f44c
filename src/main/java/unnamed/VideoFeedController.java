package unnamed;

import android.content.Context;

import androidx.media3.common.Player;

/**
 * Tracks which row of the player's video list has the shared player and which file it plays.
 * Positions are list positions, indexes are item indexes; -1 means nothing selected yet.
 */
public class VideoFeedController {
    public final Context context;
    public final PlayerHolder playerHolder;
    public final VideoCache videoCache;
    public int currentPosition = -1;
    public int currentIndex = -1;
    public VideoViewHolder currentHolder;
    public String currentFilePath;
    public String currentFileName;
    public long playbackStartTime;
    // 2 forward, 1 back.
    public int scrollDirection = 2;

    public VideoFeedController(Context context, PlayerHolder playerHolder, VideoCache videoCache) {
        this.context = context;
        this.playerHolder = playerHolder;
        this.videoCache = videoCache;
    }

    /** Stops the shared player before it moves to another row. */
    public void resetPlayback() {
        Object player = playerHolder.mediaPlayer;
        if (player instanceof Player) {
            ((Player) player).stop();
        }
    }
}
