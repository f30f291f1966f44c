package unnamed

import java.io.OutputStream

/**
 * Passes writes on to the stream it wraps but leaves that stream open when closed, so its owner
 * decides when it closes.
 */
class UncloseableOutputStream(val stream: OutputStream) : OutputStream() {
    override fun write(b: Int) = stream.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = stream.write(b, off, len)

    override fun flush() = stream.flush()

    override fun close() {
    }
}
