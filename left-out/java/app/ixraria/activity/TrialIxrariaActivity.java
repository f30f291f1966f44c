/*
 * Shows a free-trial paywall with a bottom sheet holding monthly and yearly subscription rows,
 * plus close, login and restore actions. onCreate builds the view binding by hand, creates the
 * object in billingClient with the activity among its arguments, and hands e a callback that
 * passes the two free-trial product IDs to d. Taps go to onClick, which passes a row's details
 * field to billingClient's c once that field is set, or toggles the sheet between collapsed and
 * expanded. Closing marks free_trial_started. A purchase outcome arriving in a(g, List) with
 * result field 0 or 7 writes is_subscribe, calls continueToApp and finishes the activity.
 */
package app.ixraria.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ixraria.R;
import app.ixraria.custom.IxrariaButton;
import app.ixraria.databinding.ActivityTrialIxrariaBinding;
import app.ixraria.dialog.MessageDialog;
import app.ixraria.login.LoginCallback;
import app.ixraria.login.LoginHandler;
import app.ixraria.model.LoginResponse;
import app.ixraria.model.User;
import app.ixraria.prefs.AppPreferences;

import b0.a.a.a.a;
import b0.a.a.a.c;
import b0.a.a.a.f;
import b0.a.a.a.g;
import b0.a.a.a.i;
import b0.a.a.a.j;
import b0.c.g1.u;

import c0.a.b.m1.d;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;

import i0.n1;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for all six tappable views, and it supplies the a(g,
 * List) override near the end.
 */
public final class TrialIxrariaActivity extends BaseActivity implements
        View.OnClickListener, i {

    /**
     * Set once in onCreate from binding.bottomSheet; onClick uses it without a null check.
     */
    public BottomSheetBehavior<View> behavior;
    // BottomSheetBehavior state: 3 is expanded, 4 is collapsed
    public int bottomSheetState = 4;

    /**
     * Created in onCreate, yet the subscription cases in onClick still null-check it before use.
     */
    public c billingClient;

    /**
     * Both stay null unless assigned; a tap on the matching subscription row is ignored while its
     * field is null.
     */
    public f monthlySkuDetails;
    public f yearlySkuDetails;
    /**
     * Copied from monthlyProductId or yearlyProductId when a row is tapped, then sent under
     * fb_currency when a purchase succeeds; e.g. a yearly tap makes the later StartTrial event
     * carry yearlyProductId.
     */
    public String selectedProductId;

    public String yearlyProductId;
    public String monthlyProductId;
    /**
     * Set from u.b(this) in onCreate; both the close action and a successful purchase log through
     * its a_3 field.
     */
    public u logger;
    public ActivityTrialIxrariaBinding binding;

    /**
     * Returns the instance's binding, which is null until onCreate has assigned it.
     */
    public static final ActivityTrialIxrariaBinding bindingOf(TrialIxrariaActivity activity) {
        return activity.binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflated with no parent, so root itself becomes the content view passed to
        // setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_trial_ixraria, null, false);
        LinearLayout bottomSheet = root.findViewById(R.id.bottom_sheet);
        ImageView imgGif = root.findViewById(R.id.imgGif);
        ImageView ivClose = root.findViewById(R.id.ivClose);
        ImageView ivMoreOption = root.findViewById(R.id.ivMoreOption);
        LinearLayout llMoreOption = root.findViewById(R.id.llMoreOption);
        LinearLayout llSubscriptionMonthly = root.findViewById(R.id.llSubscriptionMonthly);
        LinearLayout llSubscriptionYearly = root.findViewById(R.id.llSubscriptionYearly);
        IxrariaButton tvLogin = root.findViewById(R.id.tvLogin);
        TextView tvMoreOption = root.findViewById(R.id.tvMoreOption);
        IxrariaButton tvRestorePurchase = root.findViewById(R.id.tvRestorePurchase);
        TextView tvSubscriptionMonthly = root.findViewById(R.id.tvSubscriptionMonthly);
        TextView tvSubscriptionYearly = root.findViewById(R.id.tvSubscriptionYearly);

        // Every view of the layout is required; report the first one that is missing
        int missingId = 0;
        // Checks run in field order, so if both ivClose and tvLogin are absent, only ivClose's ID
        // is reported.
        if (bottomSheet == null) {
            missingId = R.id.bottom_sheet;
        } else if (imgGif == null) {
            missingId = R.id.imgGif;
        } else if (ivClose == null) {
            missingId = R.id.ivClose;
        } else if (ivMoreOption == null) {
            missingId = R.id.ivMoreOption;
        } else if (llMoreOption == null) {
            missingId = R.id.llMoreOption;
        } else if (llSubscriptionMonthly == null) {
            missingId = R.id.llSubscriptionMonthly;
        } else if (llSubscriptionYearly == null) {
            missingId = R.id.llSubscriptionYearly;
        } else if (tvLogin == null) {
            missingId = R.id.tvLogin;
        } else if (tvMoreOption == null) {
            missingId = R.id.tvMoreOption;
        } else if (tvRestorePurchase == null) {
            missingId = R.id.tvRestorePurchase;
        } else if (tvSubscriptionMonthly == null) {
            missingId = R.id.tvSubscriptionMonthly;
        } else if (tvSubscriptionYearly == null) {
            missingId = R.id.tvSubscriptionYearly;
        }
        // A zero missingId means every lookup succeeded, since Android resource IDs are never 0.
        if (missingId != 0) {
            // getResourceName turns the numeric ID into its full resource name for the exception
            // message.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast to CoordinatorLayout, so the layout's top element must be one or a
        // ClassCastException is thrown here.
        binding = new ActivityTrialIxrariaBinding((CoordinatorLayout) root, bottomSheet, imgGif, ivClose,
                ivMoreOption, llMoreOption, llSubscriptionMonthly, llSubscriptionYearly, tvLogin, tvMoreOption,
                tvRestorePurchase, tvSubscriptionMonthly, tvSubscriptionYearly);
        setContentView(binding.getRoot());
        u newLogger = u.b(this);
        logger = newLogger;

        // The activity is passed for both non-null arguments, one of them as an implementation of
        // i, whose a(g, List) override is defined below.
        c build = new c(null, this, this);
        billingClient = build;

        // Must follow setContentView so that the sheet is the view actually shown; from throws if
        // the view's layout params carry no BottomSheetBehavior.
        BottomSheetBehavior<View> from = BottomSheetBehavior.from(binding.bottomSheet);
        behavior = from;

        z.s.a.v(getApplicationContext()).t().L(R.drawable.ic_video_unloack)
                .J(binding.imgGif);

        // All six tappable views share onClick, which dispatches on the view ID.
        binding.llMoreOption.setOnClickListener(this);
        binding.llSubscriptionYearly.setOnClickListener(this);
        binding.llSubscriptionMonthly.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvRestorePurchase.setOnClickListener(this);

        BottomSheetBehavior<View> bottomSheetBehavior = behavior;

        // The contains check keeps the callbacks list free of a duplicate of this callback.
        BottomSheetStateCallback stateCallback = new BottomSheetStateCallback(this);
        if (!bottomSheetBehavior.callbacks.contains(stateCallback)) {
            bottomSheetBehavior.callbacks.add(stateCallback);
        }

        c cVar = billingClient;
        // The callback's a(g) goes on only when the result's a field is 0 and client.b() returns
        // true; otherwise, and in b(), nothing happens.
        cVar.e(new b0.a.a.a.d() {
            @Override
            public void a(g billingResult) {
                if (billingResult.a == 0) {
                    c client = billingClient;
                    if (client.b()) {
                        List<String> arrayListOf = new ArrayList<>();
                        // Only these two product IDs are passed, and a purchase's SKU is later
                        // compared against the same strings in a(g, List).
                        arrayListOf.add("free_trial_yearly_subscription");
                        arrayListOf.add("free_trial_monthly_subscription");
                        j params = new j();
                        params.a = "subs";
                        params.b = new ArrayList<>(arrayListOf);

                        // Inside this anonymous class, this is the callback object, not the
                        // activity, and that object is what SkuDetailsCallback receives.
                        billingClient.d(params, new SkuDetailsCallback(this));
                    }
                }
            }

            @Override
            public void b() {

            }
        });
    }

    /**
     * Each case ends in a break, and a tap on any other view ID passes through the switch with no
     * effect.
     */
    @Override
    public void onClick(View v) {
        z.s.a.s(v);

        switch (v.getId()) {
            case R.id.ivClose: {

                // Records the skip through logger, a d object, Firebase Analytics and Adjust
                // before any preference is touched.
                Bundle params = new Bundle();
                params.putString("SubscriptionType", "WithoutPaid");
                logger.a_3.d("FreeTrialWithoutSubscription", params);
                new d("FreeTrialWithoutSubscription").a(this);
                FirebaseAnalytics.getInstance(getApplicationContext())
                        .logEvent("enter_freetrial_without_subscription", new Bundle());

                // Adjust events for the free trial without subscription
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_1"));
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_2"));
                Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN_3"));

                SharedPreferences sharedPreferences = AppPreferences.preferences;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the flag is readable right away even while the write is pending.
                edit.putBoolean("free_trial_started", true);
                edit.apply();
                // The flag is already written, so code run from continueToApp sees
                // free_trial_started as true.
                continueToApp();
                finish();
                break;
            }
            case R.id.llSubscriptionMonthly: {

                c cVar = billingClient;
                // Needs both billingClient and monthlySkuDetails; the inner null check on the
                // copied reference repeats the second condition.
                if (cVar != null && monthlySkuDetails != null) {
                    selectedProductId = monthlyProductId;

                    f skuDetails = monthlySkuDetails;
                    if (skuDetails != null) {
                        cVar.c(this, skuDetails);
                        FirebaseAnalytics.getInstance(getApplicationContext())
                                .logEvent("monthly_freetrial_clicked", new Bundle());
                    }
                }
                break;
            }
            case R.id.tvLogin:
            case R.id.tvRestorePurchase: {

                // Only the callback is set in this case; its onResponse handles a subscribed user,
                // a status-1 response without one, and any other response, which it ignores.
                LoginHandler request = new LoginHandler(this);


                request.callback = new LoginCallback() {

                    @Override
                    public void onResponse(n1<LoginResponse> nonNullResponse) {
                        LoginResponse body = nonNullResponse.b;
                        // Status 1 is the only accepted status; a null body or any other status
                        // leaves the screen as it is.
                        if (body != null && body.getStatus() == 1) {
                            LoginResponse loginResponse = nonNullResponse.b;
                            if (loginResponse != null) {
                                User user = loginResponse.getUser();
                                // A status-1 response whose user is missing or not subscribed
                                // falls through to the error dialog below.
                                if (user != null && user.isSubscribed()) {
                                    SharedPreferences sharedPreferences = AppPreferences.preferences;
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    // Same is_subscribe flag a successful purchase writes, so a
                                    // restored subscriber leaves this screen the same way.
                                    edit.putBoolean("is_subscribe", true);
                                    edit.apply();
                                    continueToApp();
                                    finish();
                                    return;
                                }
                            }
                            MessageDialog.Builder dialogBuilder = new MessageDialog.Builder(TrialIxrariaActivity.this);
                            dialogBuilder.title = getString(R.string.un_oh);
                            // flags 6: the listener and the int argument take their defaults
                            MessageDialog.Builder.addButton(dialogBuilder, "OK", null, 0, 6);
                            dialogBuilder.message = getString(R.string.un_oh_message);
                            MessageDialog dialog = dialogBuilder.build();
                            // When build returns null, no dialog is shown and the user stays on
                            // the paywall.
                            if (dialog != null)
                                dialog.show();
                        }
                    }
                };
                break;
            }
            // Mirrors the monthly case with yearlySkuDetails and yearlyProductId, logging
            // yearly_freetrial_clicked instead.
            case R.id.llSubscriptionYearly: {

                c cVar = billingClient;
                if (cVar != null) {
                    if (yearlySkuDetails != null) {
                        selectedProductId = yearlyProductId;

                        f skuDetails = yearlySkuDetails;
                        if (skuDetails != null) {
                            cVar.c(this, skuDetails);
                            FirebaseAnalytics.getInstance(getApplicationContext())
                                    .logEvent("yearly_freetrial_clicked", new Bundle());
                        }
                    }
                }
                break;
            }
            case R.id.llMoreOption: {

                // Toggles by the tracked bottomSheetState rather than by asking behavior; e.g.
                // from 4 a tap expands to 3 and shows the less-options text and a down arrow, and
                // the next tap reverses all three.
                if (bottomSheetState == 4) {
                    bottomSheetState = 3;
                    BottomSheetBehavior<View> bottomSheetBehavior = behavior;
                    bottomSheetBehavior.setState(3);
                    TextView moreOptionText = binding.tvMoreOption;
                    moreOptionText.setText(getResources().getString(R.string.text_less_options));
                    binding.ivMoreOption.setImageResource(R.drawable.ic_down_arrow);
                } else if (bottomSheetState == 3) {
                    bottomSheetState = 4;
                    BottomSheetBehavior<View> bottomSheetBehavior2 = behavior;
                    bottomSheetBehavior2.setState(4);
                    TextView moreOptionText = binding.tvMoreOption;
                    moreOptionText.setText(getResources().getString(R.string.more_options));
                    binding.ivMoreOption.setImageResource(R.drawable.ic_up_arrow);
                }
                break;
            }
        }
    }

    /**
     * Only the first purchase in the list is used for logging, SKU checks and acknowledgement; a
     * result field of 0 with a null or empty list matches neither branch, so nothing happens.
     */
    @Override
    public void a(g billingResult, List<? extends Purchase> list) {

        if (billingResult.a == 0 && list != null && !list.isEmpty()) {

            Bundle params = new Bundle();
            // Holds the product ID chosen at tap time, or null if no row was tapped in this
            // activity instance.
            params.putString("fb_currency", selectedProductId);
            params.putString("fb_order_id", list.get(0).getOrderId());

            logger.a_3.d("StartTrial", params);

            d eventObject = new d("START_TRIAL");
            eventObject.c(list.get(0).getOrderId());
            eventObject.b("User purchased trial.");
            eventObject.a(this);

            // A SKU that matches neither free-trial ID logs no Firebase purchase event but still
            // leads to is_subscribe below.
            if ("free_trial_yearly_subscription".equals(list.get(0).getSku())) {
                FirebaseAnalytics.getInstance(getApplicationContext())
                        .logEvent("yearly_freetrial_purchased", new Bundle());
            } else if ("free_trial_monthly_subscription".equals(list.get(0).getSku())) {
                FirebaseAnalytics.getInstance(getApplicationContext())
                        .logEvent("monthly_freetrial_purchased", new Bundle());

            }

            // optBoolean returns the default true when the key is absent, so acknowledgement is
            // sent only when the purchase data explicitly holds false.
            if (!list.get(0).c.optBoolean("acknowledged", true)) {

                String purchaseToken = list.get(0).getPurchaseToken();

                // Throwing here comes after the analytics calls but before is_subscribe is written
                // and before finish.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                a params2 = new a();
                params2.a = purchaseToken;

                c cVar3 = billingClient;
                // The shared AcknowledgeListener discards the result, so a failed acknowledgement
                // leaves no trace here.
                cVar3.a(params2, AcknowledgeListener.INSTANCE);
            }

            SharedPreferences sharedPreferences = AppPreferences.preferences;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("is_subscribe", true);
            edit.apply();
            continueToApp();
            finish();
        } else if (billingResult.a == 7) {
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putBoolean("is_subscribe", true);
            edit.apply();
            continueToApp();
            finish();
        }
    }
}
