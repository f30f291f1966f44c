package unnamed;

import java.util.Set;

/**
 * A client of a remote service: asks for the service with its scopes once bound, and tells
 * failedListener, if set, when binding failed.
 */
public abstract class ServiceClient {
    public ConnectionFailedHandler failedListener;

    public abstract void getRemoteService(Object accountAccessor, Set scopes);

    public abstract Set getScopes();
}
