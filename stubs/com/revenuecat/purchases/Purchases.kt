/*
 * Stand-in for RevenueCat's purchases SDK (com.revenuecat.purchases), not used from the registry:
 * no store and no network; every customer has no entitlement and no purchase.
 */
package com.revenuecat.purchases

import android.content.Context
import java.util.UUID

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

class PurchasesConfiguration(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build(): PurchasesConfiguration = PurchasesConfiguration(context, apiKey)
    }
}

/** A customer: no active entitlement, no active subscription. */
class CustomerInfo(val originalAppUserId: String) {
    val activeSubscriptions: Set<String> = emptySet()
}

class PurchasesError(val code: Int, val message: String)

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    var appUserID: String = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")
        private set
    var appsflyerID: String? = null
        private set
    var firebaseAppInstanceID: String? = null
        private set
    var collectsDeviceIdentifiers = false
        private set

    val isAnonymous: Boolean get() = appUserID.startsWith("\$RCAnonymousID:")

    fun collectDeviceIdentifiers() {
        collectsDeviceIdentifiers = true
    }

    fun setEmail(email: String?) {}

    fun setAppsflyerID(id: String?) {
        appsflyerID = id
    }

    fun setFirebaseAppInstanceID(id: String?) {
        firebaseAppInstanceID = id
    }

    /** Switches to the given user; answers with that user's (empty) customer info. */
    internal fun logIn(newAppUserID: String): CustomerInfo {
        val created = newAppUserID != appUserID
        appUserID = newAppUserID
        return CustomerInfo(appUserID).also { lastLogInCreated = created }
    }

    internal var lastLogInCreated = false

    /** Restores the store's purchases: there are none, so the customer comes back without any. */
    fun restorePurchases(callback: com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback) {
        callback.onReceived(CustomerInfo(appUserID))
    }

    /** Back to a new anonymous user. */
    internal fun logOut(): CustomerInfo {
        appUserID = "\$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "")
        return CustomerInfo(appUserID)
    }

    companion object {
        @Volatile
        private var instance: Purchases? = null

        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @JvmStatic
        val isConfigured: Boolean get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}
