package unnamed;

import kotlinx.serialization.json.Json;

/**
 * Converts request and response bodies with a JSON format.
 */
public final class SerializationConverter {
    public final Json format;

    public SerializationConverter(Json format) {
        this.format = format;
    }
}
