/*
 * Abstract base that joins the ApiClient contract with Android ServiceConnection callbacks and
 * leaves both to subclasses.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class AbstractServiceConnection implements ApiClient, ServiceConnection {
}
