/*
 * Abstract billing-client contract whose subclasses supply every operation. Looking up details by
 * product id and launching the purchase flow from an Activity return a BillingResponse directly,
 * while acknowledgement and the three query methods each take a listener alongside their
 * parameters.
 */
package unnamed;

import android.app.Activity;

public abstract class BillingClientWrapper {
    public abstract void acknowledgePurchase(AcknowledgeParams params, com.revenuecat.purchases.google.usecase.a listener);

    public abstract void addPurchasesUpdatedListener(PurchaseUpdateListener listener);

    public abstract void disconnect();

    public abstract BillingResponse getDetailsByProductId(String productId);

    public abstract BillingResponse launchBillingFlow(Activity activity, BillingFlowOptions options);

    public abstract void queryProductDetailsAsync(ProductDetailsQuery query, ProductDetailsListener listener);

    public abstract void queryPurchaseHistory(HistoryQueryParams params, HistoryQueryListener listener);

    public abstract void queryPurchasesAsync(PurchasesQueryParams params, PurchasesQueryListener listener);
}
