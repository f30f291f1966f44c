/*
 * Wraps a Glide load of one file: the request is built once in the constructor from the given
 * manager, and start sends a request into the launcher.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * A Glide request for one file; taskContext is its request manager.
 */
public final class VideoTask {
    public final RequestManager taskContext;
    public final RequestBuilder<Drawable> request;

    public VideoTask(RequestManager taskContext, File file) {
        this.taskContext = taskContext;
        this.request = taskContext.load(file);
    }

    /**
     * Starts the request of the task passed in, not necessarily this one.
     */
    public void start(TaskLauncher launcher, VideoTask task) {
        task.request.into(launcher);
    }
}
