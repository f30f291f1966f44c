package unnamed

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Purchases through Play billing: connects, keeps the products that the trial screen offers, and
 * starts purchases. Every purchase result goes to purchaseResults: true when bought (or already
 * owned, code 7).
 */
class PurchaseManager(val context: Context, val analytics: EventTracker) : PurchaseUpdateListener {
    val billingClient = BillingClient(context, this)
    val productsState = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    val purchaseResults = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    init {
        billingClient.startConnection {
            productsState.value = billingClient
                .queryProductDetails(listOf("free_trial_yearly_subscription", "trial_24.99_49.99"))
                .associateBy { it.productId }
        }
    }

    /** A product that billing does not offer is not bought. */
    fun startPurchase(activity: Activity, productId: String) {
        billingClient.queryProductDetails(listOf(productId)).firstOrNull()?.let { launchPurchase(activity, it) }
    }

    fun launchPurchase(activity: Activity, details: ProductDetails) {
        billingClient.launchBillingFlow(activity, details)
    }

    override fun onPurchasesUpdated(billingResult: BillingOutcome, purchases: List<*>?) {
        purchaseResults.tryEmit(billingResult.code == 0 && !purchases.isNullOrEmpty() || billingResult.code == 7)
    }
}
