package unnamed;

/**
 * Marks the component that injects PlayerService.
 */
public interface PlayerServiceInjector {
}
