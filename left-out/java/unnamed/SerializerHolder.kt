/*
 * Always returns the same SerializerCompanion object as the Serializer.
 */
package unnamed

object SerializerHolder {
    fun serializer(): Serializer = SerializerCompanion
}
