/*
 * Callback contract with a per-view action code and a separate completion notice.
 */
package unnamed;

import android.view.View;

public interface ViewEventListener {
    void onViewAction(View view, int action);

    void onFinished();
}
