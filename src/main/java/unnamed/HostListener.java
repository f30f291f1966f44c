package unnamed;

/**
 * Listens to a host; it has no members of its own.
 */
public interface HostListener {
}
