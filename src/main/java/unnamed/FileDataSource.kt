/*
 * Reads a serialized value from a file, refuses reads once it is closed, and falls back to the
 * serializer's default when the file is missing.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileDataSource(
    val file: File,
    val serializer: DataSerializer
) : DataReader {
    /**
     * Atomic, so a close made on another thread is seen by later reads.
     */
    val closed = AtomicBoolean(false)

    open suspend fun readData(): Any? {
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        return try {
            // use closes the stream even when the serializer throws.
            FileInputStream(file).use { stream ->
                serializer.read(stream)
            }
        } catch (e: FileNotFoundException) {
            // Retry once if the file exists, otherwise use the default value
            if (file.exists()) {
                // A second FileNotFoundException here is not caught and reaches the caller.
                FileInputStream(file).use { stream ->
                    serializer.read(stream)
                }
            } else {
                serializer.default()
            }
        }
    }

    /**
     * A read already in progress is not stopped; only later reads fail.
     */
    final override fun close() {
        closed.set(true)
    }
}
