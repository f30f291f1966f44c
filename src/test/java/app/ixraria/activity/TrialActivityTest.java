/*
 * Robolectric tests for the trial screen. The first test checks three things: the terms link fires
 * an external VIEW intent, the free-trial button starts and finishes nothing, and only a purchase
 * update reaching the activity's purchaseManager starts PlayerActivity. The second test drives the
 * two-step sign-in dialog, email then code, against the process-wide StandInBackend, which it
 * resets first. The third test calls the reminder receiver directly. The type helper is the only
 * way the tests fill a dialog: it polls for a showing dialog, fills the field and presses submit.
 */
package app.ixraria.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import app.ixraria.R;
import app.ixraria.TestHost;
import app.ixraria.utils.TrialReminderReceiver;
import io.github.jan.supabase.StandInBackend;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import unnamed.BillingOutcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrialActivityTest {

    /**
     * Advances the main looper's clock by two seconds, running posted work and delayed tasks due
     * within that window; anything delayed longer stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Robolectric removes the intent it returns, so each call consumes one start, and null means
     * no further activity was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Types into the field of the dialog that shows it, once it shows, and submits. */
    private static EditText type(TrialActivity activity, int field, String text) throws InterruptedException {
        // Up to 50 rounds of two simulated seconds plus 100 ms real sleep, about five seconds of
        // wall time, because the dialog can appear only after work on other threads.
        for (int i = 0; i < 50; i++) {
            idle();
            for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Only DialogFragments carry a dialog; other fragments give null and are skipped.
                android.app.Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
                // The field lookup picks the dialog for this step, so the email dialog and the
                // code dialog can both be present without confusion.
                if (dialog != null && dialog.isShowing() && dialog.findViewById(field) != null) {
                    EditText edit = dialog.findViewById(field);
                    edit.setText(text);
                    dialog.findViewById(R.id.btnSubmit).performClick();
                    idle();
                    // The field is returned so the caller can read the error that submitting set
                    // on it.
                    return edit;
                }
            }
            Thread.sleep(100);
        }
        // The latest toast goes into the failure message because a refused step usually shows a
        // toast instead of the next dialog.
        throw new AssertionError("no dialog asks for that field; toast: " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTermsOpenAndTheYearlyTrialIsNotPurchasedThroughBillingAndOnlyAPurchaseOpensThePlayer() {
        TrialActivity activity = Robolectric.buildActivity(TrialActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.tv_terms_privacy).performClick();
        // Clicking the terms link must hand off to a viewer through ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        activity.findViewById(R.id.btn_start_free_trial).performClick();
        idle();
        // The trial button alone must neither start an activity (null) nor close the screen.
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());

        // Paid, as only a test may set it.
        activity.purchaseManager.onPurchasesUpdated(new BillingOutcome(0, "OK"), Collections.singletonList("purchase"));
        idle();
        // Only the purchase update delivered above leads to PlayerActivity.
        assertEquals(PlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signInWithTheIssuedCodeBringsTheSubscriptionAnEmptyOrWrongCodeIsRefused() throws Exception {
        // The backend is a singleton shared by every client, so accounts, codes and rows from
        // earlier tests are cleared first.
        StandInBackend.INSTANCE.reset();
        TestHost.online();
        String email = "sam@example.com";
        TrialActivity activity = Robolectric.buildActivity(TrialActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.btn_restore_purchase_login).performClick();
        // The backend assigns the user id when it sends a code, so the access row is built only
        // after the email step, where userId(email) is no longer null.
        type(activity, R.id.etEmail, email);
        // An active access row for this user and the ixraria slug, valid far into the future;
        // upsert matches rows by "id" and tells realtime listeners of the change.
        java.util.Map<String, kotlinx.serialization.json.JsonElement> row = new java.util.HashMap<>();
        row.put("id", JsonElementKt.JsonPrimitive("1"));
        row.put("user_id", JsonElementKt.JsonPrimitive(StandInBackend.INSTANCE.userId(email)));
        row.put("application_slug", JsonElementKt.JsonPrimitive("ixraria"));
        row.put("status", JsonElementKt.JsonPrimitive("active"));
        row.put("valid_until", JsonElementKt.JsonPrimitive("2999-01-01T00:00:00Z"));
        StandInBackend.INSTANCE.upsert("user_app_access", new JsonObject(row));

        // An empty code is stopped in the dialog with the required_field error.
        assertEquals(activity.getString(R.string.required_field), String.valueOf(type(activity, R.id.etCode, "").getError()));
        // Issued codes run from 100000 to 999999, so "000000" can never match and verify refuses
        // it.
        type(activity, R.id.etCode, "000000");
        assertNull(TestHost.nextStarted());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // A second email submit makes sendCode overwrite the stored code, and lastCode then reads
        // that fresh one, which verify accepts once.
        activity.findViewById(R.id.btn_restore_purchase_login).performClick();
        type(activity, R.id.etEmail, email);
        type(activity, R.id.etCode, StandInBackend.INSTANCE.lastCode(email));
        assertEquals(PlayerActivity.class.getName(), TestHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theTrialReminderPostsItsNotification() {
        Context context = RuntimeEnvironment.getApplication();
        // The receiver is called with an empty intent, so posting needs no extras.
        new TrialReminderReceiver().onReceive(context, new Intent());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) throws if nothing was posted.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your trial will expire soon", posted.extras.getString(Notification.EXTRA_TITLE));
    }
}
