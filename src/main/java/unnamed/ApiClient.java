package unnamed;

/**
 * The client contract an AbstractServiceConnection takes on beside ServiceConnection.
 */
public interface ApiClient {
}
