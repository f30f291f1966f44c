package unnamed;

import java.util.ArrayList;

/**
 * A bottom sheet's behaviour as the insets listener sees it: the callbacks told of its state.
 */
public final class SheetBehavior {
    public final ArrayList callbacks = new ArrayList();
}
