package unnamed;

/**
 * Marks the component that injects NarrationDetailFragment (it has nothing to inject).
 */
public interface NarrationDetailInjector {
}
