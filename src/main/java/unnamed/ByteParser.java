/*
 * Walks a byte array with one cursor. Each read or skip moves position past the bytes it consumed,
 * and bytesLeft counts what remains after the cursor.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Reads a byte array from a movable position.
 */
public final class ByteParser {
    public final byte[] data;
    public int position;

    public ByteParser(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        // Masking with 0xFF turns a signed byte such as -1 into 255.
        return data[position++] & 0xFF;
    }

    public String readString(int length, Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }

    public void skip(int count) {
        position += count;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
