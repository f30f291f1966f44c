package unnamed;

/**
 * The source that hands results to a ResultCallback or ResultCallback2.
 */
public interface ResultSource {
}
