/*
 * Holds the views of one unlock layout so screen code can reach them as fields rather than by
 * lookups. The constructor only stores its thirteen arguments, with no null checks, so each field
 * is exactly the view the caller passed in. The class finds no views and inflates nothing itself.
 */
package y1;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ixraria.custom.IxrariaButton;

/**
 * The unlock layout's views (view binding of activity_unlock).
 */
public final class ActivityUnlockBinding {
    /**
     * The layout's top-level view, of which the other twelve fields are expected to be
     * descendants.
     */
    public final CoordinatorLayout rootView;
    public final ImageView imgGif;
    public final ImageView ivClose;
    public final ImageView ivMoreOption;
    public final LinearLayout llMoreOption;
    public final LinearLayout llSubscriptionMonthly;
    public final LinearLayout llSubscriptionYearly;
    /**
     * Typed as IxrariaButton rather than TextView, as is tvRestorePurchase; code that uses these
     * two fields gets that class's API.
     */
    public final IxrariaButton tvLogin;
    public final TextView tvMoreOption;
    public final IxrariaButton tvRestorePurchase;
    public final TextView tvSubscriptionMonthly;
    public final TextView tvSubscriptionYearly;
    public final LinearLayout unblockBottomSheet;

    /**
     * The arguments follow the fields' order, so a caller that swaps two views of the same type
     * compiles but binds the wrong view.
     */
    public ActivityUnlockBinding(CoordinatorLayout rootView, ImageView imgGif, ImageView ivClose, ImageView ivMoreOption,
            LinearLayout llMoreOption, LinearLayout llSubscriptionMonthly, LinearLayout llSubscriptionYearly,
            IxrariaButton tvLogin, TextView tvMoreOption, IxrariaButton tvRestorePurchase,
            TextView tvSubscriptionMonthly, TextView tvSubscriptionYearly, LinearLayout unblockBottomSheet) {
        this.rootView = rootView;
        this.imgGif = imgGif;
        this.ivClose = ivClose;
        this.ivMoreOption = ivMoreOption;
        this.llMoreOption = llMoreOption;
        this.llSubscriptionMonthly = llSubscriptionMonthly;
        this.llSubscriptionYearly = llSubscriptionYearly;
        this.tvLogin = tvLogin;
        this.tvMoreOption = tvMoreOption;
        this.tvRestorePurchase = tvRestorePurchase;
        this.tvSubscriptionMonthly = tvSubscriptionMonthly;
        this.tvSubscriptionYearly = tvSubscriptionYearly;
        this.unblockBottomSheet = unblockBottomSheet;
    }
}
