/*
 * Observes the unlock screen's billing values. With kind 0 the value must be a list of product
 * details; with any other kind it is a Boolean, and only true acts.
 */
package t1;

import java.util.List;

import app.ixraria.activity.UnlockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ProductDetails;

/**
 * The unlock screen's subscription observers: kind 0 shows the monthly and yearly prices, kind 1
 * closes the screen once the user is subscribed.
 */
public final class SubscriptionObserver implements Function1<Object, Object> {
    public final UnlockActivity activity;
    public final int kind;

    public SubscriptionObserver(UnlockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            // Only the ids monthly_subscription and yearly_subscription are shown; other products
            // are skipped, and a missing one leaves its label unchanged.
            for (Object item : (List<?>) value) {
                ProductDetails details = (ProductDetails) item;
                if ("monthly_subscription".equals(details.productId)) {
                    activity.binding.tvSubscriptionMonthly.setText(details.formattedPrice);
                } else if ("yearly_subscription".equals(details.productId)) {
                    activity.binding.tvSubscriptionYearly.setText(details.formattedPrice);
                }
            }
        } else if (Boolean.TRUE.equals(value)) {
            // A false or null value leaves the screen open.
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
