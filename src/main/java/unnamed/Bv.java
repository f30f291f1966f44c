/*
 * Declares how a window's callback and title are set.
 */
package unnamed;

import android.view.Window;

public interface Bv {
    void setWindowCallback(final Window.Callback callback);

    void setWindowTitle(final CharSequence title);
}
