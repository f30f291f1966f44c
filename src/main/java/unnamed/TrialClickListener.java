/*
 * Handles the clicks of a trial screen, where the action code given at construction decides what a
 * click does. The four choices are: open the terms page, buy a subscription, buy a trial product,
 * or open an email login dialog. Each branch reads what it needs from the activity or shared
 * holders, such as the purchase manager, view model, state holder or saved preferences. Every
 * branch except the terms link hides the keyboard first.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.ixraria.R;
import app.ixraria.activity.TrialActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TrialClickListener implements View.OnClickListener {
    public final int action;
    public final TrialActivity activity;

    public TrialClickListener(TrialActivity trialActivity, int i) {
        this.action = i;
        this.activity = trialActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EventTracker eventTracker = null;
        TrialActivity trialActivity = this.activity;
        // Codes 0, 1 and 2 each have their own branch, and any other value opens the login dialog.
        switch (this.action) {
            case 0:
                int i = TrialActivity.defaultFlags;
                Intent data = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://www.app-site.example/terms"));
                // startActivity throws when no installed app handles the VIEW intent. The
                // exception is caught and reported with a long toast, so the click does not fail.
                try {
                    trialActivity.startActivity(data);
                    return;
                } catch (Exception e) {
                    Toast.makeText(trialActivity, "No app found to open URL", Toast.LENGTH_LONG).show();
                    return;
                }
            case 1:
                int i2 = TrialActivity.defaultFlags;
                ViewUtils.hideKeyboard(view);
                PurchaseManager purchaseManager = trialActivity.purchaseManager;
                if (purchaseManager == null) {
                    purchaseManager = null;
                }
                // Starts the purchase of a fixed subscription product, then records event 19 with
                // a ResultHandler through the view model.
                purchaseManager.startPurchase(trialActivity, "free_trial_yearly_subscription");
                EventTracker eventTracker2 = trialActivity.viewModel;
                if (eventTracker2 != null) {
                    eventTracker = eventTracker2;
                }
                eventTracker.trackEvent(19, new ResultHandler(27));
                return;
            case 2:
                int i3 = TrialActivity.defaultFlags;
                ViewUtils.hideKeyboard(view);
                // Without a network, the branch stops after a short toast, before the products map
                // is read.
                if (!ContextUtils.isNetworkAvailable(trialActivity)) {
                    Toast.makeText(trialActivity, trialActivity.getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                    return;
                }
                PurchaseManager purchaseManager2 = trialActivity.purchaseManager;
                if (purchaseManager2 == null) {
                    purchaseManager2 = null;
                }
                // Takes the current value of the products state and copies into an ordered map
                // only the entry whose key equals the fixed trial product id. Because map keys are
                // unique, at most one product remains.
                Map products = (Map) purchaseManager2.getProductsState().getValue();
                LinkedHashMap trialProducts = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) products.entrySet()) {
                    if (ObjectUtils.equal((String) entry.getKey(), "trial_24.99_49.99")) {
                        trialProducts.put(entry.getKey(), entry.getValue());
                    }
                }
                // A null result ends the click. Otherwise, constructing the PurchaseFlow with the
                // activity, manager, view model and product is the whole step, since the instance
                // is not kept.
                ProductDetails productDetails = (ProductDetails) CollectionUtils.first((Iterable) trialProducts.values());
                if (productDetails != null) {
                    PurchaseManager purchaseManager3 = trialActivity.purchaseManager;
                    if (purchaseManager3 == null) {
                        purchaseManager3 = null;
                    }
                    EventTracker eventTracker3 = trialActivity.viewModel;
                    new PurchaseFlow(trialActivity, purchaseManager3, eventTracker3 != null ? eventTracker3 : null, productDetails);
                    return;
                }
                return;
            default:
                int i4 = TrialActivity.defaultFlags;
                ViewUtils.hideKeyboard(view);
                // The dialog uses the email login layout, gravity 48 and a height of 80 dp
                // converted to pixels, and it has cancelable turned off.
                CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(trialActivity);
                customDialogBuilder.customLayoutId = R.layout.dialog_login_with_email;
                int offsetY = ContextUtils.dpToPx(80.0f, trialActivity);
                customDialogBuilder.gravity = 48;
                customDialogBuilder.height = offsetY;
                customDialogBuilder.cancelable = false;
                CustomDialogFragment create = customDialogBuilder.create();
                View view2 = create.rootView;
                // A dialog without a root view cannot be wired up, so the click ends without
                // showing anything.
                if (view2 == null) {
                    return;
                }
                EditText editText = (EditText) view2.findViewById(R.id.etEmail);
                Button button = (Button) create.rootView.findViewById(R.id.btnSubmit);
                View findViewById = create.rootView.findViewById(R.id.btnCancel);
                SharedPreferences sharedPreferences = PreferencesHolder.preferences;
                if (sharedPreferences == null) {
                    sharedPreferences = null;
                }
                // A saved email, with null treated as empty, prefills the field when it is not
                // blank. The cursor is then placed after its last character.
                String string = sharedPreferences.getString("email", "");
                if (string == null) {
                    string = "";
                }
                if (!StringUtils.isBlank(string)) {
                    SharedPreferences sharedPreferences2 = PreferencesHolder.preferences;
                    if (sharedPreferences2 == null) {
                        sharedPreferences2 = null;
                    }
                    String string2 = sharedPreferences2.getString("email", "");
                    if (string2 == null) {
                        string2 = "";
                    }
                    editText.setText(string2);
                    SharedPreferences sharedPreferences3 = PreferencesHolder.preferences;
                    if (sharedPreferences3 == null) {
                        sharedPreferences3 = null;
                    }
                    String string3 = sharedPreferences3.getString("email", "");
                    if (string3 == null) {
                        string3 = "";
                    }
                    editText.setSelection(string3.length());
                }
                SharedPreferences sharedPreferences4 = PreferencesHolder.preferences;
                if (sharedPreferences4 == null) {
                    sharedPreferences4 = null;
                }
                // When an email is saved but the user state holds no value yet, a long toast asks
                // the user to verify the email for syncing.
                String string4 = sharedPreferences4.getString("email", "");
                if (!StringUtils.isBlank(string4 != null ? string4 : "")) {
                    SubscriptionRepository subscriptionRepository = trialActivity.stateHolder;
                    if ((subscriptionRepository != null ? subscriptionRepository : null).getUserState().getValue() == null) {
                        Toast.makeText(trialActivity, trialActivity.getString(R.string.please_verify_email_to_sync), Toast.LENGTH_LONG).show();
                    }
                }
                ViewUtils.showKeyboard(editText);
                // Both buttons are wired before showDialog. Cancel dismisses the dialog through
                // DialogDismissListener, and submit passes the field, activity and dialog to
                // ButtonClickListener.
                findViewById.setOnClickListener(new DialogDismissListener(create, 2));
                button.setOnClickListener(new ButtonClickListener(editText, trialActivity, create, 1));
                create.showDialog();
                return;
        }
    }
}
