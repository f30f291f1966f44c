package unnamed;

/**
 * Reads an image header byte by byte.
 */
public interface ByteReader {
    int readUInt16() throws StreamEndException;

    short readByte() throws StreamEndException;

    int readFully(byte[] buffer, int count) throws StreamEndException;

    long skipBytes(long count);
}
