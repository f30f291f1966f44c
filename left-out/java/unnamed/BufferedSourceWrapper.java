/*
 * Wraps response content so that reads go through a buffered source layered over an
 * exception-catching source, while content length, content type and close go straight to the
 * wrapped content.
 */
package unnamed;

import java.io.IOException;

public final class BufferedSourceWrapper extends ResponseContent {
    public IOException ioException;
    public final BufferedByteSource reader;
    public final ResponseContent source;

    public BufferedSourceWrapper(ResponseContent source) {
        this.source = source;
        // The observer gets this wrapper and the original source; the buffered reader is built
        // once here, so every source() call returns the same buffer.
        ExceptionCatchingSource readerObserver = new ExceptionCatchingSource(this, source.source());
        this.reader = new BufferedByteSource(readerObserver);
    }

    @Override
    public final long contentLength() {
        return this.source.contentLength();
    }

    @Override
    public final MediaKind contentType() {
        return this.source.contentType();
    }

    @Override
    public final void close() {
        this.source.close();
    }

    @Override
    public final ByteSource source() {
        return this.reader;
    }
}
