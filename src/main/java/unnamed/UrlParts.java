package unnamed;

/**
 * The parts of a request URL; parameters holds its query parameters.
 */
public abstract class UrlParts {
    public Object parameters;
}
