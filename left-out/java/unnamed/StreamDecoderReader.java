/*
 * Reads characters from a ByteSource by decoding its bytes with a CharsetDecoder that replaces
 * malformed or unmappable input. Bytes are staged in a ByteBuffer taken from a shared pool, or
 * newly allocated at 8196 bytes, and kept in read mode between calls. read decodes into the
 * caller's array until the array is full or the input ends, refilling the byte buffer from the
 * source on each underflow. A one-character request decodes two characters and keeps the second in
 * pendingChar, which the next call returns first.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public final class StreamDecoderReader {
    public final ByteBuffer byteBuffer;
    public final CharsetDecoder decoder;
    public char pendingChar;
    public boolean hasPendingChar;
    public final ByteSource input;

    public StreamDecoderReader(ByteSource source, Charset charset) {
        this.input = source;
        CharsetDecoder newDecoder = charset.newDecoder();
        CodingErrorAction action = CodingErrorAction.REPLACE;
        this.decoder = newDecoder.onMalformedInput(action).onUnmappableCharacter(action);
        ByteArrayPool pool = BufferPools.byteArrays;
        byte[] buffer;
        synchronized (pool) {
            ObjectDeque arrays = (ObjectDeque) pool.arrays;
            // reuse a pooled array when one is available
            buffer = (byte[]) (arrays.isEmpty() ? null : arrays.removeLast());
        }
        if (buffer == null) {
            buffer = new byte[8196];
        }
        ByteBuffer wrapped = ByteBuffer.wrap(buffer);
        this.byteBuffer = wrapped;
        // Flipping the freshly wrapped buffer sets its limit to 0, so the first decode finds no
        // bytes and fills from the source.
        wrapped.flip();
    }

    public final int read(char[] cbuf, int off, int len) {
        try {
            if (len == 0) {
                return 0;
            }
            // Rejects an offset outside cbuf or a range that runs past its end. A len of 0 has
            // already returned 0, even for an empty array.
            if (off < 0 || off >= cbuf.length || len < 0 || off + len > cbuf.length) {
                StringBuilder sb = new StringBuilder("Unexpected arguments: ");
                sb.append(off);
                sb.append(", ");
                sb.append(len);
                sb.append(", ");
                sb.append(cbuf.length);
                throw new IllegalArgumentException(sb.toString().toString());
            }
            boolean resetDecoder = true;
            int pendingCount;
            // A character held back by an earlier one-character read is delivered first and
            // counted in the result.
            if (this.hasPendingChar) {
                cbuf[off] = this.pendingChar;
                off++;
                len--;
                this.hasPendingChar = false;
                if (len == 0) {
                    return 1;
                }
                pendingCount = 1;
            } else {
                pendingCount = 0;
            }
            // When exactly one slot remains, the two-character path below is used, since a decoder
            // can need room for two chars, such as a surrogate pair.
            if (len != 1) {
                CharBuffer wrapped = CharBuffer.wrap(cbuf, off, len);
                // The slice moves index 0 to off, so the buffer's position later equals the number
                // of characters written.
                if (wrapped.position() != 0) {
                    wrapped = wrapped.slice();
                }
                CharBuffer charBuffer = wrapped;
                boolean endOfInput = false;
                CharsetDecoder charsetDecoder;
                while (true) {
                    charsetDecoder = this.decoder;
                    ByteBuffer byteBuffer = this.byteBuffer;
                    // endOfInput stays false until the source reports its end, which lets the
                    // decoder hold a partial byte sequence for the next pass.
                    CoderResult result = charsetDecoder.decode(byteBuffer, charBuffer, endOfInput);
                    if (result.isUnderflow()) {
                        if (!endOfInput && charBuffer.hasRemaining()) {
                            // compact moves unread bytes to the front and switches to write mode,
                            // so new bytes land after them.
                            byteBuffer.compact();
                            int bytesRead;
                            try {
                                int limit = byteBuffer.limit();
                                int position = byteBuffer.position();
                                // space is the free room left after compact, or 0 if position has
                                // passed limit.
                                int space = position <= limit ? limit - position : 0;
                                bytesRead = this.input.read(byteBuffer.array(), byteBuffer.arrayOffset() + position, space);
                                if (bytesRead >= 0) {
                                    byteBuffer.position(position + bytesRead);
                                }
                            } finally {
                                // flip runs in finally so the buffer returns to read mode even if
                                // the source read throws.
                                byteBuffer.flip();
                            }
                            if (bytesRead < 0) {
                                // With nothing decoded and no bytes left, input has ended cleanly;
                                // the loop breaks with resetDecoder still true.
                                if (charBuffer.position() == 0 && !byteBuffer.hasRemaining()) {
                                    break;
                                }
                                // Otherwise one more decode pass runs with endOfInput true, so
                                // leftover bytes are flushed as final input and an incomplete
                                // sequence comes out replaced.
                                charsetDecoder.reset();
                                endOfInput = true;
                            }
                            continue;
                        }
                    } else if (result.isOverflow()) {
                        charBuffer.position();
                    } else {
                        // Any result that is neither underflow nor overflow is raised by
                        // throwException.
                        result.throwException();
                        continue;
                    }
                    // Reached when the output is full or the final input has been decoded. The
                    // decoder is reset only at end of input, so its state carries over between
                    // calls mid-stream.
                    resetDecoder = endOfInput;
                    break;
                }
                if (resetDecoder) {
                    charsetDecoder.reset();
                }
                // Returns the chars decoded plus any pending char already written: a pending char
                // plus 5 decoded gives 6. -1 is returned only when neither produced anything.
                return charBuffer.position() != 0 || pendingCount != 0 ? charBuffer.position() + pendingCount : -1;
            } else {
                int ch;
                if (this.hasPendingChar) {
                    this.hasPendingChar = false;
                    ch = this.pendingChar;
                } else {
                    char[] pair = new char[2];
                    // This recursive call takes the multi-character path, because len is 2 and no
                    // pending char is set.
                    int count = read(pair, 0, 2);
                    if (count != -1) {
                        if (count != 1) {
                            if (count != 2) {
                                StringBuilder sb2 = new StringBuilder("Unreachable state: ");
                                sb2.append(count);
                                throw new IllegalStateException(sb2.toString().toString());
                            }
                            // The second char is saved for the next call; for a surrogate pair,
                            // the high half is returned now and the low half next time.
                            this.pendingChar = pair[1];
                            this.hasPendingChar = true;
                            ch = pair[0];
                        } else {
                            ch = pair[0];
                        }
                    } else {
                        ch = -1;
                    }
                }
                if (ch == -1) {
                    // At end of input, a pending char already written still counts, so the result
                    // is 1 rather than -1.
                    if (pendingCount == 0) {
                        return -1;
                    }
                    return pendingCount;
                }
                cbuf[off] = (char) ch;
                return pendingCount + 1;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
