package unnamed;

/**
 * Something that reports to one listener.
 */
public abstract class Host {
    public HostListener listener;
}
