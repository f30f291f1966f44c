/*
 * Pairs an activity with the app's purchase manager, which is fetched from the app component once,
 * when this handle is constructed.
 */
package g3;

import android.app.Activity;

import unnamed.ComponentManager;

/**
 * A screen's handle on the app's purchase manager.
 */
public final class PurchaseManager {
    public final Activity activity;
    public final unnamed.PurchaseManager manager;

    public PurchaseManager(Activity activity) {
        this.activity = activity;
        this.manager = (unnamed.PurchaseManager) ComponentManager.app(activity).purchaseManagerProvider.get();
    }
}
