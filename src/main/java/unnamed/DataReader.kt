package unnamed

/**
 * A source of data that can be closed.
 */
interface DataReader {
    fun close()
}
