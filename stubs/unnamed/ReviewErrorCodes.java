// Stand-in for the Play in-app review library's error-code tables (not served): descriptions and
// names by code. None are registered here, so error texts carry the code only.
package unnamed;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> names = new HashMap<>();

    private ReviewErrorCodes() {
    }
}
