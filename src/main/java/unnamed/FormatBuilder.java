package unnamed;

import java.util.List;

/**
 * Collects the fields of a TrackFormat.
 */
public final class FormatBuilder {
    public String mimeType;
    public String language;
    public int accessibilityChannel = -1;
    public List initializationData;
}
