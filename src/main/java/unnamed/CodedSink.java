package unnamed;

import java.io.IOException;

/**
 * Where a protobuf message is written. wrapper is the TypedHolder (kind 16) that nested fields are
 * written through; its constructor links it here.
 */
public abstract class CodedSink {
    public TypedHolder wrapper;

    /**
     * Writes a field's tag: its number and wire type.
     */
    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;
}
