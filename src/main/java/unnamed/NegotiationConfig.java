package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Content negotiation settings: the registered converters and the types sent as they are.
 */
public final class NegotiationConfig {
    public final ArrayList registrations = new ArrayList();
    public final Set ignoredTypes = new LinkedHashSet();
}
