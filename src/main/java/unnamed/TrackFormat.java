package unnamed;

import java.util.List;

/**
 * A media track's format: its MIME type, language, accessibility channel and initialization data.
 */
public final class TrackFormat {
    public final String mimeType;
    public final String language;
    public final int accessibilityChannel;
    public final List initializationData;

    public TrackFormat(FormatBuilder builder) {
        this.mimeType = builder.mimeType;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.initializationData = builder.initializationData;
    }
}
