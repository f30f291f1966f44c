/*
 * Holder with a private constructor whose serializer() returns the ModelSerializer object.
 */
package unnamed

import kotlinx.serialization.KSerializer

class SerializerCompanion private constructor() {
    fun serializer(): KSerializer<*> {
        return ModelSerializer
    }
}
