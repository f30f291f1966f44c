package unnamed;

import java.util.WeakHashMap;

/**
 * View helpers' shared state: per-view entries, dropped with their views.
 */
public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
