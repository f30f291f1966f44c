package unnamed;

/**
 * Marks the component that injects TechniqueDetailFragment (it has nothing to inject).
 */
public interface TechniqueDetailFragmentInjector {
}
