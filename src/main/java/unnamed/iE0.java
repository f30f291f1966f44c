package unnamed;

/**
 * A handle released with an optional cause when a job completes.
 */
public interface iE0 {
    Object l(Object cause);
}
