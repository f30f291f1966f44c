/*
 * Stand-in for the Play in-app review library's review manager (the library is not served): the
 * review flow shows nothing and completes at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class InAppReviewManager {
    public final Context context;
    public final ReviewService service;

    public InAppReviewManager(ReviewService service) {
        this.service = service;
        this.context = service.context;
    }

    public ReviewTask launchReviewFlow(Activity activity, Object reviewInfo) {
        TaskSource source = new TaskSource();
        source.setResult(null);
        return source.task;
    }
}
