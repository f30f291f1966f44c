/*
 * Builds a subscription purchase screen. onCreate inflates the layout, checks that each required
 * child view exists, wraps the views in a binding and shows the close button only when the caller
 * names PlayerActivity. It then routes every clickable view to onClick, attaches a bottom-sheet
 * callback, observes three view-model streams and requests subscription and purchase data. onClick
 * dispatches on the view id: start a monthly or yearly subscription, close, toggle the options
 * sheet, or open the restore dialog. binding, bottomSheet and sheetState are shared between the
 * two methods, and onClick relies on onCreate having set binding and bottomSheet.
 */
package app.ixraria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ixraria.R;
import app.ixraria.custom.IxrariaButton;

import com.bumptech.glide.Glide;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import g3.PurchaseManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import t1.BaseActivity;
import t1.BottomSheetListener;
import t1.ObserverWrapper;
import t1.OnRestoreClickListener;
import t1.PurchaseObserver;
import t1.SubscriptionObserver;

import t6.Analytics;

import unnamed.RestorePurchaseDialog;
import unnamed.ViewLookup;

import j3.ViewUtils;

import y1.ActivityUnlockBinding;

/**
 * A single click handler serves all six clickable views, so adding a button means both registering
 * it in onCreate and adding a case here.
 */
public final class UnlockActivity extends BaseActivity implements View.OnClickListener {
    public static final int NO_STATE = 0;
    /**
     * Assigned in onCreate before any click listener is registered, so onClick can dereference it
     * without a null check.
     */
    public ActivityUnlockBinding binding;
    public PurchaseManager purchaseManager;
    public BottomSheetBehavior bottomSheet;
    /**
     * Holds the sheet state this activity last requested, not the sheet's live state. It starts
     * collapsed, so the first "more options" click expands the sheet.
     */
    public int sheetState = BottomSheetBehavior.STATE_COLLAPSED;
    public String screenName;

    @Override
    public void onClick(View view) {
        ViewUtils.handleClick(view);
        switch (view.getId()) {
            case R.id.llSubscriptionMonthly:
                // The product id passed here is one of the two ids queried at the end of onCreate.
                // Each plan logs its own analytics code: 40 for monthly and 32 for yearly.
                getViewModel().subscribe(this, "monthly_subscription");
                Analytics.track(this, 40, null);
                break;
            case R.id.llSubscriptionYearly:
                getViewModel().subscribe(this, "yearly_subscription");
                Analytics.track(this, 32, null);
                break;
            case R.id.ivClose:
                // Closing goes through the back handling, so it exits the same way as the system
                // back button.
                onBackPressed();
                break;
            // Toggles between exactly two states. For example, collapsed becomes expanded, with
            // the label changed to "less options" and a down arrow. Any other value of sheetState
            // leaves the sheet and its labels untouched.
            case R.id.llMoreOption:
                //check states for open and close
                if (sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetState = BottomSheetBehavior.STATE_EXPANDED;
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // The label and arrow are swapped together with the state so the text always
                    // names the action the next click will perform.
                    binding.tvMoreOption.setText(getString(R.string.text_less_options));
                    binding.ivMoreOption.setImageResource(R.drawable.ic_down_arrow);
                } else if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetState = BottomSheetBehavior.STATE_COLLAPSED;
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    binding.tvMoreOption.setText(getString(R.string.more_options));
                    binding.ivMoreOption.setImageResource(R.drawable.ic_up_arrow);
                }
                break;
            // Restore and login share one branch, so both open the same restore dialog.
            case R.id.tvRestorePurchase:
            case R.id.tvLogin:
                OnRestoreClickListener listener = new OnRestoreClickListener(this, 1);
                // The dialog is created with this activity and the listener, and the reference is
                // not kept.
                new RestorePurchaseDialog(UnlockActivity.this, listener);
                break;
        }
    }

    /**
     * Creates the views, checks them, binds them and starts the data requests. Everything is wired
     * up before the method returns.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached. The root is attached later by setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_unlock, null, false);
        ImageView imgGif = (ImageView) ViewLookup.findChildViewById(root, R.id.imgGif);
        ImageView ivClose = (ImageView) ViewLookup.findChildViewById(root, R.id.ivClose);
        ImageView ivMoreOption = (ImageView) ViewLookup.findChildViewById(root, R.id.ivMoreOption);
        LinearLayout llMoreOption = (LinearLayout) ViewLookup.findChildViewById(root, R.id.llMoreOption);
        LinearLayout llSubscriptionMonthly = (LinearLayout) ViewLookup.findChildViewById(root, R.id.llSubscriptionMonthly);
        LinearLayout llSubscriptionYearly = (LinearLayout) ViewLookup.findChildViewById(root, R.id.llSubscriptionYearly);
        TextView monthlyDots = (TextView) ViewLookup.findChildViewById(root, R.id.monthlyDots);
        IxrariaButton tvLogin = (IxrariaButton) ViewLookup.findChildViewById(root, R.id.tvLogin);
        TextView tvMoreOption = (TextView) ViewLookup.findChildViewById(root, R.id.tvMoreOption);
        IxrariaButton tvRestorePurchase = (IxrariaButton) ViewLookup.findChildViewById(root, R.id.tvRestorePurchase);
        TextView tvSubscriptionMonthly = (TextView) ViewLookup.findChildViewById(root, R.id.tvSubscriptionMonthly);
        TextView tvSubscriptionYearly = (TextView) ViewLookup.findChildViewById(root, R.id.tvSubscriptionYearly);
        LinearLayout unblockBottomSheet = (LinearLayout) ViewLookup.findChildViewById(root, R.id.unblock_bottom_sheet);
        TextView yearlyDots = (TextView) ViewLookup.findChildViewById(root, R.id.yearlyDots);

        //first required view that is missing from the layout, if any
        int missingId = 0;
        // Only the first missing view, in this order, is reported. If both ivClose and tvLogin are
        // absent, the message names ivClose.
        if (imgGif == null) {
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
        } else if (monthlyDots == null) {
            missingId = R.id.monthlyDots;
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
        } else if (unblockBottomSheet == null) {
            missingId = R.id.unblock_bottom_sheet;
        } else if (yearlyDots == null) {
            missingId = R.id.yearlyDots;
        }
        // Zero means every lookup succeeded, because Android resource ids are never 0.
        if (missingId != 0) {
            // getResourceName yields the full "package:type/entry" name, so the message identifies
            // the exact view.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }

        // The cast requires the layout's root to be a CoordinatorLayout, or a ClassCastException
        // is thrown here.
        CoordinatorLayout rootLayout = (CoordinatorLayout) root;
        binding = new ActivityUnlockBinding(rootLayout, imgGif, ivClose, ivMoreOption, llMoreOption,
                llSubscriptionMonthly, llSubscriptionYearly, tvLogin, tvMoreOption, tvRestorePurchase,
                tvSubscriptionMonthly, tvSubscriptionYearly, unblockBottomSheet);
        // The view tree is shown only after all required views are confirmed present.
        setContentView(rootLayout);
        purchaseManager = new PurchaseManager(this);

        Intent i = getIntent();
        // With no intent, ivClose keeps the visibility set in the layout.
        if (i != null) {
            String from_screen = i.getStringExtra("from_screen");
            // areEqual tolerates a null extra, so a missing "from_screen" falls to the else branch
            // and hides the close button.
            if (Intrinsics.areEqual(from_screen, PlayerActivity.class.getName())) {
                binding.ivClose.setVisibility(View.VISIBLE);
            } else {
                binding.ivClose.setVisibility(View.GONE);
            }
        }

        //loading gif.
        Glide.with(getApplicationContext()).asGif()
                .load(R.drawable.ic_video_unloack)
                .into(binding.imgGif);

        //register listeners
        bottomSheet = BottomSheetBehavior.from(binding.unblockBottomSheet);
        // Each listener is registered after bottomSheet is obtained, because the llMoreOption case
        // calls bottomSheet.setState.
        binding.llMoreOption.setOnClickListener(this);
        binding.llSubscriptionYearly.setOnClickListener(this);
        binding.llSubscriptionMonthly.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvRestorePurchase.setOnClickListener(this);

        //add the sheet callback once
        BottomSheetListener sheetListener = new BottomSheetListener(this, 1);
        // addBottomSheetCallback skips a callback already added, so the check matches only if
        // BottomSheetListener treats a fresh instance as equal.
        bottomSheet.addBottomSheetCallback(sheetListener);

        //observe subscription and purchase data.
        ObserverWrapper wrapper = new ObserverWrapper(new SubscriptionObserver(this, 0), 5);
        // Each stream is observed with this activity as owner, paired with a SubscriptionObserver
        // or PurchaseObserver built with this activity.
        getViewModel().subscriptionEvent.d(this, wrapper);

        ObserverWrapper wrapper2 = new ObserverWrapper(new SubscriptionObserver(this, 1), 6);
        getViewModel().subscriptionState.d(this, wrapper2);

        ObserverWrapper wrapper3 = new ObserverWrapper(new PurchaseObserver(this), 7);
        getViewModel().purchaseEvent.d(this, wrapper3);

        // Requests are issued only after all three observers are attached. The ids match those
        // passed to subscribe in onClick.
        getViewModel().querySubscriptions("monthly_subscription", "yearly_subscription");
        getViewModel().queryPurchases();
    }
}
