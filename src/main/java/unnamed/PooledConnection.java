package unnamed;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A pooled connection: its socket, the calls using it, and whether it may take new exchanges.
 */
public final class PooledConnection {
    public final List calls = new ArrayList();
    public boolean noNewExchanges;
    public Socket socket;
}
