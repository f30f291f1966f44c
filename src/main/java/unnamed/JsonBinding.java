package unnamed;

/**
 * The JSON format that a JsonConverterFactory reads and writes bodies with (kind 3: strings).
 */
public final class JsonBinding {
    public final int kind;
    public final JsonFormat format;

    public JsonBinding(int kind, JsonFormat format) {
        this.kind = kind;
        this.format = format;
    }
}
