/*
 * Observes purchase results on the unlock screen; a true result stores is_subscribe and closes the
 * screen.
 */
package t1;

import android.content.SharedPreferences;

import app.ixraria.activity.UnlockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AppPreferences;

/**
 * A completed purchase marks the user subscribed and closes the unlock screen.
 */
public final class PurchaseObserver implements Function1<Object, Object> {
    public final UnlockActivity activity;

    public PurchaseObserver(UnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        // Comparing against Boolean.TRUE means null and false both do nothing.
        if (Boolean.TRUE.equals(value)) {
            SharedPreferences.Editor edit = AppPreferences.preferences.edit();
            edit.putBoolean("is_subscribe", true);
            edit.apply();
            activity.finish();
        }
        // Function1 needs a return value; Unit stands for none.
        return Unit.INSTANCE;
    }
}
