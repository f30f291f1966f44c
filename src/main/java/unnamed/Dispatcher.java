package unnamed;

import java.util.List;

/**
 * Dispatches events to a named receiver picked from its items.
 */
public abstract class Dispatcher {
    public List items;

    public abstract void dispatch(Event event, String name);
}
