/*
 * Converts a User to and from a structured encoding by position. The descriptor lists 29 property
 * names, and childSerializers gives one entry per position in the same order. Both deserialize and
 * serialize address each property by that same index. Reading loops over the indices the decoder
 * reports until -1, keeps each value in a local and records it in a bitmask, then builds a User
 * from the locals. Writing skips any property that still holds its default (null, false or 0)
 * unless composite.A() returns true, so adding, removing or reordering a property means changing
 * all four places together.
 */
package unnamed

/**
 * This is a stateless singleton: every call works only on its arguments and the shared descriptor
 * value.
 */
object UserSerializer : fM<User> {
    /**
     * The order of these names matches the element indices used below: lastName is 0, __v is 9 and
     * username is 28. There are 29 names, equal to the 29 passed to Wj0.
     */
    override val descriptor: fy0 = Wj0("app.ixraria.model.User", this, 29).apply {
        k("lastName", true)
        k("country", true)
        k("gender", true)
        k("city", true)
        k("premiumMember", true)
        k("latitude", true)
        k("platform", true)
        k("createdAt", true)
        k("emailAddress", true)
        k("__v", true)
        k("state", true)
        k("subscriptionProductId", true)
        k("longitude", true)
        k("updatedAt", true)
        k("profession", true)
        k("profilePictureUrl", true)
        k("facebookProfileId", true)
        k("receiveNotifications", true)
        k("salt", true)
        k("deactivatedPremium", true)
        k("ipAddress", true)
        k("firstName", true)
        k("resetPasswordToken", true)
        k("subscriptionExpirationDate", true)
        k("resetPasswordExpires", true)
        k("subscriptionPromoCode", true)
        k("_id", true)
        k("hash", true)
        k("username", true)
    }

    /**
     * Returns one entry per element index, in descriptor order. The 25 String properties each get
     * T61.v(string), built as the separate locals x0 to x24. The three Boolean properties at
     * positions 4, 17 and 19 share Vd.a, and the Int __v at 9 uses WS.a. Position, not the inline
     * name comments, decides which property an entry serves, so inserting one here without the
     * matching descriptor name shifts every later entry.
     */
    override fun childSerializers(): Array<sY<*>> {
        // lF0.a is the same value every String property passes in deserialize and serialize.
        val string = lF0.a
        val x0 = T61.v(string)
        val x1 = T61.v(string)
        val x2 = T61.v(string)
        val x3 = T61.v(string)
        val x4 = T61.v(string)
        val x5 = T61.v(string)
        val x6 = T61.v(string)
        val x7 = T61.v(string)
        val x8 = T61.v(string)
        val x9 = T61.v(string)
        val x10 = T61.v(string)
        val x11 = T61.v(string)
        val x12 = T61.v(string)
        val x13 = T61.v(string)
        val x14 = T61.v(string)
        val x15 = T61.v(string)
        val x16 = T61.v(string)
        val x17 = T61.v(string)
        val x18 = T61.v(string)
        val x19 = T61.v(string)
        val x20 = T61.v(string)
        val x21 = T61.v(string)
        val x22 = T61.v(string)
        val x23 = T61.v(string)
        val x24 = T61.v(string)
        return arrayOf(
            x0, /* lastName */
            x1, /* country */
            x2, /* gender */
            x3, /* city */
            Vd.a, /* premiumMember */
            x4, /* latitude */
            x5, /* platform */
            x6, /* createdAt */
            x7, /* emailAddress */
            WS.a, /* __v */
            x8, /* state */
            x9, /* subscriptionProductId */
            x10, /* longitude */
            x11, /* updatedAt */
            x12, /* profession */
            x13, /* profilePictureUrl */
            x14, /* facebookProfileId */
            Vd.a, /* receiveNotifications */
            x15, /* salt */
            Vd.a, /* deactivatedPremium */
            x16, /* ipAddress */
            x17, /* firstName */
            x18, /* resetPasswordToken */
            x19, /* subscriptionExpirationDate */
            x20, /* resetPasswordExpires */
            x21, /* subscriptionPromoCode */
            x22, /* _id */
            x23, /* hash */
            x24, /* username */
        )
    }

    /**
     * User takes no type parameters here, and the same DM.b value is returned on each call.
     */
    override fun typeParametersSerializers(): Array<sY<*>> = DM.b

    /**
     * Reads properties in whatever order the decoder reports them, so input with absent or
     * reordered properties still yields a complete User. Each local starts at the same default the
     * User gets for a missing property.
     */
    override fun deserialize(decoder: tv): User {
        val descriptor = descriptor
        // composite is the per-call object that every read below goes through and that u is called
        // on after the loop.
        val composite = decoder.b(descriptor)
        var lastName: String? = null
        var country: String? = null
        var gender: String? = null
        var city: String? = null
        var premiumMember: Boolean = false
        var latitude: String? = null
        var platform: String? = null
        var createdAt: String? = null
        var emailAddress: String? = null
        var __v: Int = 0
        var state: String? = null
        var subscriptionProductId: String? = null
        var longitude: String? = null
        var updatedAt: String? = null
        var profession: String? = null
        var profilePictureUrl: String? = null
        var facebookProfileId: String? = null
        var receiveNotifications: Boolean = false
        var salt: String? = null
        var deactivatedPremium: Boolean = false
        var ipAddress: String? = null
        var firstName: String? = null
        var resetPasswordToken: String? = null
        var subscriptionExpirationDate: String? = null
        var resetPasswordExpires: String? = null
        var subscriptionPromoCode: String? = null
        var _id: String? = null
        var hash: String? = null
        var username: String? = null
        // Bit n is set once index n is read: index 0 sets 1, index 9 sets 0x200 and index 28 sets
        // 0x10000000. All 29 bits (0 to 28) fit below the sign bit of an Int.
        var seen = 0
        // Loop flag; it stays 1 until the decoder reports -1.
        var i = 1
        while (i != 0) {
            // Indices may arrive in any order, and each one selects its matching branch. A
            // repeated index reassigns the local with the later result, and since its bit is
            // already set nothing else changes.
            val index = composite.k(descriptor)
            when (index) {
                -1 -> i = 0
                // String properties pass the local's current value as the last argument and take
                // the result back. premiumMember, receiveNotifications and deactivatedPremium are
                // read through v instead.
                0 -> lastName = composite.j(descriptor, 0, lF0.a, lastName).also { seen = seen or 1 }
                1 -> country = composite.j(descriptor, 1, lF0.a, country).also { seen = seen or 2 }
                2 -> gender = composite.j(descriptor, 2, lF0.a, gender).also { seen = seen or 4 }
                3 -> city = composite.j(descriptor, 3, lF0.a, city).also { seen = seen or 8 }
                4 -> premiumMember = composite.v(descriptor, 4).also { seen = seen or 16 }
                5 -> latitude = composite.j(descriptor, 5, lF0.a, latitude).also { seen = seen or 32 }
                6 -> platform = composite.j(descriptor, 6, lF0.a, platform).also { seen = seen or 64 }
                7 -> createdAt = composite.j(descriptor, 7, lF0.a, createdAt).also { seen = seen or 128 }
                8 -> emailAddress = composite.j(descriptor, 8, lF0.a, emailAddress).also { seen = seen or 0x100 }
                // __v is the only Int property; it is read through A with no prior value passed.
                9 -> __v = composite.A(descriptor, 9).also { seen = seen or 0x200 }
                10 -> state = composite.j(descriptor, 10, lF0.a, state).also { seen = seen or 0x400 }
                11 -> subscriptionProductId = composite.j(descriptor, 11, lF0.a, subscriptionProductId).also { seen = seen or 0x800 }
                12 -> longitude = composite.j(descriptor, 12, lF0.a, longitude).also { seen = seen or 0x1000 }
                13 -> updatedAt = composite.j(descriptor, 13, lF0.a, updatedAt).also { seen = seen or 0x2000 }
                14 -> profession = composite.j(descriptor, 14, lF0.a, profession).also { seen = seen or 0x4000 }
                15 -> profilePictureUrl = composite.j(descriptor, 15, lF0.a, profilePictureUrl).also { seen = seen or 0x8000 }
                16 -> facebookProfileId = composite.j(descriptor, 16, lF0.a, facebookProfileId).also { seen = seen or 0x10000 }
                17 -> receiveNotifications = composite.v(descriptor, 17).also { seen = seen or 0x20000 }
                18 -> salt = composite.j(descriptor, 18, lF0.a, salt).also { seen = seen or 0x40000 }
                19 -> deactivatedPremium = composite.v(descriptor, 19).also { seen = seen or 0x80000 }
                20 -> ipAddress = composite.j(descriptor, 20, lF0.a, ipAddress).also { seen = seen or 0x100000 }
                21 -> firstName = composite.j(descriptor, 21, lF0.a, firstName).also { seen = seen or 0x200000 }
                22 -> resetPasswordToken = composite.j(descriptor, 22, lF0.a, resetPasswordToken).also { seen = seen or 0x400000 }
                23 -> subscriptionExpirationDate = composite.j(descriptor, 23, lF0.a, subscriptionExpirationDate).also { seen = seen or 0x800000 }
                24 -> resetPasswordExpires = composite.j(descriptor, 24, lF0.a, resetPasswordExpires).also { seen = seen or 0x1000000 }
                25 -> subscriptionPromoCode = composite.j(descriptor, 25, lF0.a, subscriptionPromoCode).also { seen = seen or 0x2000000 }
                26 -> _id = composite.j(descriptor, 26, lF0.a, _id).also { seen = seen or 0x4000000 }
                27 -> hash = composite.j(descriptor, 27, lF0.a, hash).also { seen = seen or 0x8000000 }
                28 -> username = composite.j(descriptor, 28, lF0.a, username).also { seen = seen or 0x10000000 }
                else -> throw nV(index)
            }
        }
        // Called once, after the -1 index and before the User is built; an exception thrown inside
        // the loop skips it.
        composite.u(descriptor)
        // The User is built with its no-argument constructor and every property is then assigned,
        // so the result does not depend on the constructor's own defaults.
        return User().apply {
            // Each line takes the default when the bit is clear and the local otherwise. Since
            // every local starts at that default, both branches give the same value for an unread
            // property. For example, input holding only _id and username gives seen = 0x14000000,
            // leaving lastName null, premiumMember false and __v 0.
            if ((seen and 1) == 0) this.lastName = null else this.lastName = lastName
            if ((seen and 2) == 0) this.country = null else this.country = country
            if ((seen and 4) == 0) this.gender = null else this.gender = gender
            if ((seen and 8) == 0) this.city = null else this.city = city
            if ((seen and 16) == 0) this.premiumMember = false else this.premiumMember = premiumMember
            if ((seen and 32) == 0) this.latitude = null else this.latitude = latitude
            if ((seen and 64) == 0) this.platform = null else this.platform = platform
            if ((seen and 128) == 0) this.createdAt = null else this.createdAt = createdAt
            if ((seen and 0x100) == 0) this.emailAddress = null else this.emailAddress = emailAddress
            if ((seen and 0x200) == 0) this.__v = 0 else this.__v = __v
            if ((seen and 0x400) == 0) this.state = null else this.state = state
            if ((seen and 0x800) == 0) this.subscriptionProductId = null else this.subscriptionProductId = subscriptionProductId
            if ((seen and 0x1000) == 0) this.longitude = null else this.longitude = longitude
            if ((seen and 0x2000) == 0) this.updatedAt = null else this.updatedAt = updatedAt
            if ((seen and 0x4000) == 0) this.profession = null else this.profession = profession
            if ((seen and 0x8000) == 0) this.profilePictureUrl = null else this.profilePictureUrl = profilePictureUrl
            if ((seen and 0x10000) == 0) this.facebookProfileId = null else this.facebookProfileId = facebookProfileId
            if ((seen and 0x20000) == 0) this.receiveNotifications = false else this.receiveNotifications = receiveNotifications
            if ((seen and 0x40000) == 0) this.salt = null else this.salt = salt
            if ((seen and 0x80000) == 0) this.deactivatedPremium = false else this.deactivatedPremium = deactivatedPremium
            if ((seen and 0x100000) == 0) this.ipAddress = null else this.ipAddress = ipAddress
            if ((seen and 0x200000) == 0) this.firstName = null else this.firstName = firstName
            if ((seen and 0x400000) == 0) this.resetPasswordToken = null else this.resetPasswordToken = resetPasswordToken
            if ((seen and 0x800000) == 0) this.subscriptionExpirationDate = null else this.subscriptionExpirationDate = subscriptionExpirationDate
            if ((seen and 0x1000000) == 0) this.resetPasswordExpires = null else this.resetPasswordExpires = resetPasswordExpires
            if ((seen and 0x2000000) == 0) this.subscriptionPromoCode = null else this.subscriptionPromoCode = subscriptionPromoCode
            if ((seen and 0x4000000) == 0) this._id = null else this._id = _id
            if ((seen and 0x8000000) == 0) this.hash = null else this.hash = hash
            if ((seen and 0x10000000) == 0) this.username = null else this.username = username
        }
    }

    /**
     * Writes properties in index order 0 to 28, between encoder.b and composite.f. A property is
     * written when composite.A() returns true or when its value differs from the default
     * deserialize uses. A skipped property is therefore exactly one that deserialize would restore
     * to that same default.
     */
    override fun serialize(encoder: dD, value: User) {
        val descriptor = descriptor
        val composite: en = encoder.b(descriptor)
        // Example: with composite.A() false and only lastName and username set, just indices 0 and
        // 28 are written.
        if (composite.A() || value.lastName != null) {
            composite.w(descriptor, 0, lF0.a, value.lastName)
        }
        if (composite.A() || value.country != null) {
            composite.w(descriptor, 1, lF0.a, value.country)
        }
        if (composite.A() || value.gender != null) {
            composite.w(descriptor, 2, lF0.a, value.gender)
        }
        if (composite.A() || value.city != null) {
            composite.w(descriptor, 3, lF0.a, value.city)
        }
        // A Boolean property counts as default when false, so only true is written unless
        // composite.A() holds. These properties go through o rather than w.
        if (composite.A() || value.premiumMember) {
            composite.o(descriptor, 4, value.premiumMember)
        }
        if (composite.A() || value.latitude != null) {
            composite.w(descriptor, 5, lF0.a, value.latitude)
        }
        if (composite.A() || value.platform != null) {
            composite.w(descriptor, 6, lF0.a, value.platform)
        }
        if (composite.A() || value.createdAt != null) {
            composite.w(descriptor, 7, lF0.a, value.createdAt)
        }
        if (composite.A() || value.emailAddress != null) {
            composite.w(descriptor, 8, lF0.a, value.emailAddress)
        }
        // __v is skipped at 0; i takes the index first and the descriptor last, unlike w and o.
        if (composite.A() || value.__v != 0) {
            composite.i(9, value.__v, descriptor)
        }
        if (composite.A() || value.state != null) {
            composite.w(descriptor, 10, lF0.a, value.state)
        }
        if (composite.A() || value.subscriptionProductId != null) {
            composite.w(descriptor, 11, lF0.a, value.subscriptionProductId)
        }
        if (composite.A() || value.longitude != null) {
            composite.w(descriptor, 12, lF0.a, value.longitude)
        }
        if (composite.A() || value.updatedAt != null) {
            composite.w(descriptor, 13, lF0.a, value.updatedAt)
        }
        if (composite.A() || value.profession != null) {
            composite.w(descriptor, 14, lF0.a, value.profession)
        }
        if (composite.A() || value.profilePictureUrl != null) {
            composite.w(descriptor, 15, lF0.a, value.profilePictureUrl)
        }
        if (composite.A() || value.facebookProfileId != null) {
            composite.w(descriptor, 16, lF0.a, value.facebookProfileId)
        }
        if (composite.A() || value.receiveNotifications) {
            composite.o(descriptor, 17, value.receiveNotifications)
        }
        if (composite.A() || value.salt != null) {
            composite.w(descriptor, 18, lF0.a, value.salt)
        }
        if (composite.A() || value.deactivatedPremium) {
            composite.o(descriptor, 19, value.deactivatedPremium)
        }
        if (composite.A() || value.ipAddress != null) {
            composite.w(descriptor, 20, lF0.a, value.ipAddress)
        }
        if (composite.A() || value.firstName != null) {
            composite.w(descriptor, 21, lF0.a, value.firstName)
        }
        if (composite.A() || value.resetPasswordToken != null) {
            composite.w(descriptor, 22, lF0.a, value.resetPasswordToken)
        }
        if (composite.A() || value.subscriptionExpirationDate != null) {
            composite.w(descriptor, 23, lF0.a, value.subscriptionExpirationDate)
        }
        if (composite.A() || value.resetPasswordExpires != null) {
            composite.w(descriptor, 24, lF0.a, value.resetPasswordExpires)
        }
        if (composite.A() || value.subscriptionPromoCode != null) {
            composite.w(descriptor, 25, lF0.a, value.subscriptionPromoCode)
        }
        if (composite.A() || value._id != null) {
            composite.w(descriptor, 26, lF0.a, value._id)
        }
        if (composite.A() || value.hash != null) {
            composite.w(descriptor, 27, lF0.a, value.hash)
        }
        // username, the last index, is written last, matching its position in the descriptor.
        if (composite.A() || value.username != null) {
            composite.w(descriptor, 28, lF0.a, value.username)
        }
        // Called once after all 29 checks, whether or not anything was written.
        composite.f()
    }
}
