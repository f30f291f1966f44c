/*
 * Supplies the shared ModelSerializer instance as this type's serializer.
 */
package unnamed

class SerializerProvider private constructor() {
    fun serializer(): TypeSerializer {
        return ModelSerializer.INSTANCE
    }

    constructor(marker: ConstructorMarker?) : this()
}
