package unnamed;

/**
 * Base of the Marker instances; it has no members.
 */
public abstract class BaseMarker {
}
