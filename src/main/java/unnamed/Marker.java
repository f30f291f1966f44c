/*
 * Provides two distinct shared Marker instances, named first and second.
 */
package unnamed;

public final class Marker extends BaseMarker {
    public static final Marker first = new Marker();
    public static final Marker second = new Marker();
}
