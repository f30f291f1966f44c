package unnamed;

import android.view.ViewGroup;

/**
 * A coordinator layout child's layout parameters: behavior is the behaviour attached to it, or
 * null.
 */
public class CoordinatorParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public CoordinatorParams(int width, int height) {
        super(width, height);
    }
}
