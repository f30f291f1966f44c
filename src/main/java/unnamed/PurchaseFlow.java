/*
 * Starts a Play billing purchase of one product as soon as it is built, and keeps the activity,
 * manager, tracker and product it was given.
 */
package unnamed;

import android.app.Activity;

/**
 * Buys one product: building it starts the purchase.
 */
public final class PurchaseFlow {
    public final Activity activity;
    public final PurchaseManager purchaseManager;
    public final EventTracker analytics;
    public final ProductDetails productDetails;

    public PurchaseFlow(Activity activity, PurchaseManager purchaseManager, EventTracker analytics, ProductDetails productDetails) {
        this.activity = activity;
        this.purchaseManager = purchaseManager;
        this.analytics = analytics;
        this.productDetails = productDetails;
        // The outcome comes later through PurchaseManager's purchaseResults, not from this call.
        purchaseManager.launchPurchase(activity, productDetails);
    }
}
