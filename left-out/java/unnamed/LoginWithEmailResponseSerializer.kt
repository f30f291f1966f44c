/*
 * Converts LoginWithEmailResponse to and from a structured encoding with three elements: token,
 * isSubscribed and expiryDate at indexes 0 to 2. The descriptor is built once, when the object
 * initializes. childSerializers lists the element serializers in that same index order.
 * deserialize accepts the elements in any order and gives missing ones default values. encode
 * skips an element equal to its default unless the encoder asks for defaults.
 */
package unnamed

object LoginWithEmailResponseSerializer : PluginSerializer {

    private val serialDescriptor: DescriptorSpec

    /**
     * Three elements are declared, matching the three index branches in deserialize and the three
     * child serializers.
     */
    init {
        val pluginSerialDescriptor = GeneratedDescriptor(
            "app.ixraria.model.LoginWithEmailResponse", this, 3
        )
        pluginSerialDescriptor.addElement("token", true)
        pluginSerialDescriptor.addElement("isSubscribed", true)
        pluginSerialDescriptor.addElement("expiryDate", true)
        serialDescriptor = pluginSerialDescriptor
    }

    override fun childSerializers(): Array<ElementSerializer> {
        val textSerializer = TextSerializer.instance
        return arrayOf(
            textSerializer,
            FlagSerializer.instance,
            textSerializer
        )
    }

    override fun getDescriptor(): DescriptorSpec {
        return serialDescriptor
    }

    override fun deserialize(decoder: ValueDecoder): LoginWithEmailResponse {
        val descriptor = serialDescriptor
        val composite = decoder.beginStructure(descriptor)
        var subscribed = false
        // readMask records which elements were read: bit 1 for token, 2 for isSubscribed and 4 for
        // expiryDate. Input holding only token leaves it at 1.
        var readMask = 0
        var token: String? = null
        var decoding = true
        var expiryDate: String? = null

        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            // -1 ends the structure. Any index outside 0 to 2 throws UnknownFieldException.
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                token = composite.decodeStringElement(descriptor, 0)
                readMask = readMask or 1
            } else if (index == 1) {
                subscribed = composite.decodeBooleanElement(descriptor, 1)
                readMask = readMask or 2
            } else if (index == 2) {
                expiryDate = composite.decodeStringElement(descriptor, 2)
                readMask = readMask or 4
            } else {
                throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        val loginWithEmailResponse = LoginWithEmailResponse()
        // Elements that were not read keep their default values
        loginWithEmailResponse.token = if ((readMask and 1) == 0) "" else token
        loginWithEmailResponse.isSubscribed = if ((readMask and 2) == 0) false else subscribed
        loginWithEmailResponse.expiryDate = if ((readMask and 4) == 0) "" else expiryDate
        return loginWithEmailResponse
    }

    /**
     * The type has no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<ElementSerializer> {
        return SharedHelpers.emptySerializers
    }

    /**
     * Writes the elements in index order. endStructure is called even when all three are skipped.
     */
    fun encode(encoder: ValueEncoder, loginWithEmailResponse: LoginWithEmailResponse) {
        val descriptor = serialDescriptor
        val output = encoder.beginStructure(descriptor)
        val companion = LoginWithEmailResponse.Companion

        // Default values are only written when the encoder asks for them
        val writeTokenDefault = output.encodeDefaults()
        val token = loginWithEmailResponse.token
        if (writeTokenDefault || !EqualityHelper.areEqual(token, "")) {
            output.encodeStringElement(descriptor, 0, token)
        }
        val writeSubscribedDefault = output.encodeDefaults()
        val isSubscribed = loginWithEmailResponse.isSubscribed
        // false is the default here, so a true value is written whatever encodeDefaults says.
        if (writeSubscribedDefault || isSubscribed) {
            output.encodeBooleanElement(descriptor, 1, isSubscribed)
        }
        val writeExpiryDefault = output.encodeDefaults()
        val expiryDate = loginWithEmailResponse.expiryDate
        if (writeExpiryDefault || !EqualityHelper.areEqual(expiryDate, "")) {
            output.encodeStringElement(descriptor, 2, expiryDate)
        }
        output.endStructure()
    }

    /**
     * A value that is not a LoginWithEmailResponse fails the cast before anything is written.
     */
    override fun serialize(encoder: ValueEncoder, value: Any?) {
        encode(encoder, value as LoginWithEmailResponse)
    }
}
