/*
 * Stand-in for the Play in-app review library's per-process component holder (not served).
 */
package unnamed;

public final class ReviewComponentHolder {
    public static ReviewComponent component;

    private ReviewComponentHolder() {
    }
}
