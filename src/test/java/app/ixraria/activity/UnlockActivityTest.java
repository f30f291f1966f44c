/*
 * A single Robolectric test for the unlock screen, opened with a from_screen extra naming
 * PlayerActivity. It walks the screen in order: the yearly price label, a yearly click that
 * neither subscribes nor finishes, the more-options toggle, and the login dialog. Last, a purchase
 * update through the view model's purchase manager sets the global is_subscribe preference and
 * finishes the activity. AppPreferences.preferences is shared state read directly by the
 * assertions.
 */
package app.ixraria.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.ixraria.R;
import unnamed.AppPreferences;
import unnamed.BillingOutcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnlockActivityTest {

    @Test
    public void aSubscriptionIsNotPurchasedThroughBillingTheSheetTogglesAndLoginAsksForTheEmail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnlockActivity.class)
                .putExtra("from_screen", PlayerActivity.class.getName());
        UnlockActivity activity = Robolectric.buildActivity(UnlockActivity.class, intent).setup().get();
        // Runs posted work so the price label is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$9.99", activity.binding.tvSubscriptionYearly.getText().toString());

        activity.binding.llSubscriptionYearly.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The default false also covers the key never having been written.
        assertFalse(AppPreferences.preferences.getBoolean("is_subscribe", false));

        // Two clicks must return the label to its first text, proving it toggles rather than
        // switches once.
        activity.binding.llMoreOption.performClick();
        assertEquals(activity.getString(R.string.text_less_options), ((TextView) activity.findViewById(R.id.tvMoreOption)).getText().toString());
        activity.binding.llMoreOption.performClick();
        assertEquals(activity.getString(R.string.more_options), ((TextView) activity.findViewById(R.id.tvMoreOption)).getText().toString());

        activity.binding.tvLogin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // findFragmentByTag gives null if no dialog was added under that tag, and the test then
        // fails with a NullPointerException rather than an assertion.
        assertTrue(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("IxrariaDialog")).getDialog().isShowing());

        // Paid, as only a test may set it.
        activity.getViewModel().getPurchaseManager().onPurchasesUpdated(new BillingOutcome(0, "OK"), Collections.singletonList("purchase"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPreferences.preferences.getBoolean("is_subscribe", false));
        // Unlike the billing-free click above, a delivered purchase closes the screen.
        assertTrue(activity.isFinishing());
    }
}
