/*
 * Stand-in for RevenueCat's Kotlin listener helpers (com.revenuecat.purchases), not used from the
 * registry: log in and out answer at once, with a customer that has no entitlement.
 */
package com.revenuecat.purchases

fun Purchases.logInWith(
    appUserID: String,
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo, created: Boolean) -> Unit,
) {
    val info = logIn(appUserID)
    onSuccess(info, lastLogInCreated)
}

fun Purchases.logOutWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) {
    onSuccess(logOut())
}
