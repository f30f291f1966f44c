/* Stand-in for Play Billing's PurchasesUpdatedListener (not served). */
package unnamed;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingOutcome billingResult, List<?> purchases);
}
