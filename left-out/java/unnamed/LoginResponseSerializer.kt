/*
 * Reads and writes LoginResponse through a three-field descriptor: success, message and user, with
 * UserSerializer for the nested user. Reading records each field it sees in a bitmask and gives
 * missing fields defaults. Writing skips a field that equals its default unless composite.A()
 * returns true.
 */
package unnamed

object LoginResponseSerializer : fM<LoginResponse> {
    override val descriptor: fy0 = Wj0("app.ixraria.model.LoginResponse", this, 3).apply {
        k("success", true)
        k("message", true)
        k("user", true)
    }

    override fun childSerializers(): Array<sY<*>> {
        val nullableMessage = T61.v(lF0.a)
        return arrayOf<sY<*>>(WS.a, nullableMessage, UserSerializer)
    }

    override fun deserialize(decoder: tv): LoginResponse {
        val descriptor = descriptor
        val composite = decoder.b(descriptor)
        var reading = true
        // Bit 1 marks success, bit 2 marks message and bit 4 marks user. For example, input
        // holding only message gives readMask 2, so success becomes 0 and user becomes a new
        // User().
        var readMask = 0
        var success = 0
        var message: String? = null
        var user: User? = null
        while (reading) {
            val index = composite.k(descriptor)
            // An index of -1 ends the loop, and any index outside 0..2 throws nV(index).
            when (index) {
                -1 -> reading = false
                0 -> {
                    success = composite.A(descriptor, 0)
                    readMask = readMask or 1
                }

                1 -> {
                    message = composite.j(descriptor, 1, lF0.a, message) as String?
                    readMask = readMask or 2
                }

                2 -> {
                    user = composite.z(descriptor, 2, UserSerializer, user) as User?
                    readMask = readMask or 4
                }

                else -> throw nV(index)
            }
        }

        composite.u(descriptor)
        val response = LoginResponse()
        response.success = if (readMask and 1 == 0) 0 else success
        response.message = if (readMask and 2 == 0) null else message
        if (readMask and 4 == 0) {
            response.user = User()
            return response
        }
        response.user = user
        return response
    }

    override fun serialize(encoder: dD, value: LoginResponse) {
        val descriptor = descriptor
        val composite = encoder.b(descriptor)
        val encodeSuccess = composite.A()
        val success = value.success
        // A field is written when the A() flag is set or its value differs from the default of 0,
        // null or User(). For example, success 0 with the flag false writes nothing for that
        // field.
        if (encodeSuccess || success != 0) {
            composite.i(0, success, descriptor)
        }
        val encodeMessage = composite.A()
        val message = value.message
        if (encodeMessage || message != null) {
            composite.w(descriptor, 1, lF0.a, message)
        }
        val encodeUser = composite.A()
        val user = value.user
        if (encodeUser || user != User()) {
            composite.r(descriptor, 2, UserSerializer, user)
        }
        composite.f()
    }

    override fun typeParametersSerializers(): Array<sY<*>> = DM.b
}
