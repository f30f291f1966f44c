/*
 * Wraps a stream expected to deliver a known number of bytes, counting every successful read and
 * throwing IOException at end of stream if fewer bytes arrived. Reads and available are
 * synchronized on the wrapper so the count stays consistent across threads.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public ExpectedLengthInputStream(final InputStream inputStream, final long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    /**
     * A negative n means end of stream. Example: expectedLength 100 with bytesRead 90 at the end
     * throws "expected: 100, but read: 90"; with 100 read it returns quietly.
     */
    public final void countBytes(final int n) throws IOException {
        if (n >= 0) {
            this.bytesRead += n;
            return;
        }
        if (this.expectedLength - this.bytesRead > 0L) {
            throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
        }
    }

    @Override
    public final int available() throws IOException {
        synchronized (this) {
            // Reports at least the bytes still expected; e.g. 100 expected, 40 read and 10
            // buffered gives 60.
            return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
        }
    }

    @Override
    public final int read() throws IOException {
        synchronized (this) {
            final int read = super.read();
            int n;
            if (read >= 0) {
                n = 1;
            } else {
                n = -1;
            }
            this.countBytes(n);
            return read;
        }
    }

    @Override
    public final int read(final byte[] array) throws IOException {
        // Delegates to the ranged read so the bytes are counted only once.
        return this.read(array, 0, array.length);
    }

    @Override
    public final int read(final byte[] array, final int n, final int n2) throws IOException {
        synchronized (this) {
            final int read = super.read(array, n, n2);
            this.countBytes(read);
            return read;
        }
    }
}
