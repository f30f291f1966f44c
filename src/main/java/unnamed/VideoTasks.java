package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Image-loader tasks for the video list's files.
 */
public final class VideoTasks {
    private VideoTasks() {
    }

    /** A task that loads the first frame of the video file into the image cache. */
    public static VideoTask createForFile(Context context, String path) {
        return new VideoTask(Glide.with(context), new File(path));
    }
}
