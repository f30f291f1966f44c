/*
 * Serializes data into the source's file and forces it to disk with fd.sync before the stream
 * closes, refusing once the shared closed flag is set.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class FileSyncWriter(file: File, serializer: DataSerializer) : FileDataSource(file, serializer) {
    suspend fun writeToFile(data: Any?) {
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        FileOutputStream(file).use { fileStream ->
            serializer.writeTo(data, UncloseableOutputStream(fileStream))
            fileStream.fd.sync()
        }
    }
}
