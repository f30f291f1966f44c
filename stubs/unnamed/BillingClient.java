/*
 * Stand-in for Play Billing's BillingClient (not served): it connects at once, offers each product
 * asked for at a placeholder price, and ends every purchase unpaid (USER_CANCELED, 1), telling its
 * PurchaseUpdateListener so.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private final PurchaseUpdateListener listener;
    private boolean ready;

    public BillingClient(Context context, PurchaseUpdateListener listener) {
        this.listener = listener;
    }

    public void startConnection(Runnable onSetupFinished) {
        ready = true;
        onSetupFinished.run();
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public List<ProductDetails> queryProductDetails(List<String> productIds) {
        List<ProductDetails> details = new ArrayList<>();
        for (String id : productIds) {
            details.add(new ProductDetails(id, "$9.99"));
        }
        return details;
    }

    public BillingOutcome launchBillingFlow(Activity activity, ProductDetails details) {
        BillingOutcome result = new BillingOutcome(1, "User canceled");
        listener.onPurchasesUpdated(result, null);
        return result;
    }
}
