package unnamed;

/**
 * A request that a BitmapLoadListener is answered for.
 */
public interface BitmapRequest {
}
