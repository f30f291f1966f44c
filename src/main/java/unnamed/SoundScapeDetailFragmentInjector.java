package unnamed;

/**
 * Marks the component that injects SoundScapeDetailFragment (it has nothing to inject).
 */
public interface SoundScapeDetailFragmentInjector {
}
