package unnamed;

/**
 * A value ValueWrapper stands for.
 */
public interface ContextValue {
}
