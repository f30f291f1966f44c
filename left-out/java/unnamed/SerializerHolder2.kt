/*
 * Exposes the shared ModelSerializer instance through serializer().
 */
package unnamed

class SerializerHolder2 private constructor() {

    constructor(marker: ConstructorMarker?) : this()

    fun serializer(): Serializer<*> = ModelSerializer.instance
}
