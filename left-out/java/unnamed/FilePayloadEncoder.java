/*
 * Encodes a file payload into an encoder context as two named fields, "filename" and then
 * "contents". All encoding goes through the shared INSTANCE.
 */
package unnamed;

public final class FilePayloadEncoder implements PayloadEncoder {
    public static final FilePayloadEncoder INSTANCE;
    public static final EncodingField FILENAME_KEY;
    public static final EncodingField CONTENTS_KEY;

    @Override
    public final void encode(final Object value, final Object context) {
        // The value must be a FileEntry and the context an EncoderContext; anything else throws
        // ClassCastException.
        final FilePayload payload = (FilePayload) value;
        final EncoderContext encoderContext = (EncoderContext) context;
        final FileEntry entry = (FileEntry) payload;
        final String filename = entry.filename;
        encoderContext.add(FilePayloadEncoder.FILENAME_KEY, filename);
        final byte[] contents = entry.contents;
        encoderContext.add(FilePayloadEncoder.CONTENTS_KEY, contents);
    }

    static {
        // The instance and both field keys are built once, at class load.
        INSTANCE = new FilePayloadEncoder();
        FILENAME_KEY = EncodingField.of("filename");
        CONTENTS_KEY = EncodingField.of("contents");
    }
}
