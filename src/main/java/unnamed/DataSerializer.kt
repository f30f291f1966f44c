package unnamed

import java.io.InputStream
import java.io.OutputStream

/**
 * Reads a value from a stream and writes one to a stream, and gives the value to use when there is
 * nothing to read.
 */
interface DataSerializer {
    fun read(stream: InputStream): Any?

    fun default(): Any?

    fun writeTo(data: Any?, stream: OutputStream)
}
