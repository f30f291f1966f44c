package unnamed

import java.io.InputStream

/**
 * Reads a value from a stream, and gives the value to use when there is nothing to read.
 */
interface DataSerializer {
    fun read(stream: InputStream): Any?

    fun default(): Any?
}
