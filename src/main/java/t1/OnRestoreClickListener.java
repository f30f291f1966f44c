/*
 * Serves as both the restore dialog's button listener and the restore callback: a click asks the
 * shared Purchases instance to restore and passes this object to receive the customer info. The
 * outcome is a toast, or, for an active subscription, the is_subscribe preference set and the
 * unlock screen closed.
 */
package t1;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.ixraria.activity.UnlockActivity;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import unnamed.AppPreferences;

/**
 * The unlock screen's restore (kind 1): restores the purchases; an active subscription marks the
 * user subscribed and closes the screen.
 */
public final class OnRestoreClickListener implements DialogInterface.OnClickListener, ReceiveCustomerInfoCallback {
    public final UnlockActivity activity;
    public final int kind;

    public OnRestoreClickListener(UnlockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Without a configured Purchases instance the click does nothing and shows no message.
        if (!Purchases.Companion.isConfigured()) {
            return;
        }
        Purchases.Companion.getSharedInstance().restorePurchases(this);
    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {
        // Any active subscription counts; which one it is does not matter.
        if (customerInfo.getActiveSubscriptions().isEmpty()) {
            Toast.makeText(activity, "No active subscription found", Toast.LENGTH_LONG).show();
            return;
        }
        SharedPreferences.Editor edit = AppPreferences.preferences.edit();
        edit.putBoolean("is_subscribe", true);
        edit.apply();
        activity.finish();
    }

    @Override
    public void onError(PurchasesError error) {
        // The error's own message is shown and the screen stays open.
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
