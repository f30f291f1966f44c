package unnamed;

import java.util.ArrayList;
import java.util.Set;

/**
 * Serializes a request body with the first registered converter that matches.
 * It holds its captures only: no client runs it here.
 */
public final class RequestBodyTransform {
    public final PluginBuilder plugin;
    public final Object continuation;
    public final ArrayList registrations;
    public final Set ignoredTypes;

    public RequestBodyTransform(PluginBuilder plugin, Object continuation, ArrayList registrations, Set ignoredTypes) {
        this.plugin = plugin;
        this.continuation = continuation;
        this.registrations = registrations;
        this.ignoredTypes = ignoredTypes;
    }
}
