/*
 * Exposes billing state to the purchase screens as live values. Creating the model starts
 * collecting the purchase manager's results for as long as the model lives; the two query methods
 * fill the other values when a screen calls them.
 */
package t1

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.EntitlementRepository
import unnamed.ProductDetails
import unnamed.PurchaseManager

/**
 * The purchase screens' model: subscriptionEvent the offered subscriptions, subscriptionState
 * whether the user is subscribed, purchaseEvent each purchase result.
 */
class BillingViewModel(val purchaseManager: PurchaseManager, val entitlements: EntitlementRepository) : ViewModel() {
    @JvmField val subscriptionEvent = EventData<List<ProductDetails>>()
    @JvmField val subscriptionState = EventData<Boolean>()
    @JvmField val purchaseEvent = EventData<Boolean>()

    init {
        viewModelScope.launch { purchaseManager.purchaseResults.collect { purchaseEvent.value = it } }
    }

    fun subscribe(activity: Activity, productId: String) = purchaseManager.startPurchase(activity, productId)

    fun querySubscriptions(vararg productIds: String) {
        // Setting value directly needs the main thread, and the product list is fetched before
        // this call returns.
        subscriptionEvent.value = purchaseManager.billingClient.queryProductDetails(productIds.toList())
    }

    fun queryPurchases() {
        subscriptionState.value = entitlements.isEntitled
    }
}
