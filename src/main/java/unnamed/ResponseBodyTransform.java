package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * Deserializes a response body with the first registered converter that matches.
 * It holds its captures only: no client runs it here.
 */
public final class ResponseBodyTransform {
    public final PluginBuilder plugin;
    public final Object continuation;
    public final ArrayList registrations;
    public final Set ignoredTypes;

    public ResponseBodyTransform(PluginBuilder plugin, Object continuation, ArrayList registrations, Set ignoredTypes) {
        this.plugin = plugin;
        this.continuation = continuation;
        this.registrations = registrations;
        this.ignoredTypes = ignoredTypes;
    }
}
