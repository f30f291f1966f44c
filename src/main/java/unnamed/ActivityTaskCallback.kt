package unnamed

import android.widget.Toast
import app.ixraria.activity.PlayerActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

/**
 * The player screen's answers from the stores: the review info request (kept for the review shown
 * later, see PlayerTask) and the restored purchases (an active one unlocks the app on this device).
 */
class ActivityTaskCallback(@JvmField val reviewManager: InAppReviewManager?, @JvmField val activity: PlayerActivity) :
    ReceiveCustomerInfoCallback {

    constructor(activity: PlayerActivity) : this(null, activity)

    companion object {
        /** The review info from the last successful request, until the review is shown. */
        @JvmField
        var reviewInfo: Any? = null
    }

    fun onComplete(task: ReviewTask) {
        if (task.isSuccessful) {
            reviewInfo = task.result
        }
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        if (customerInfo.activeSubscriptions.isEmpty()) {
            Toast.makeText(activity, "No active subscription found", Toast.LENGTH_LONG).show()
            return
        }
        PrefsEditor.putBoolean(AppPrefs.preferences, "is_subscribe", true)
        (activity.premiumLazy.value as PremiumState).update(null)
        Toast.makeText(activity, "Purchase restored", Toast.LENGTH_LONG).show()
    }

    override fun onError(error: PurchasesError) {
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show()
    }
}
