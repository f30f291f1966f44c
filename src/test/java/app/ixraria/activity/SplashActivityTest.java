/*
 * Robolectric tests of the startup flow behind SplashActivity. With no storage registered, the
 * splash shows an insufficient-storage dialog and starts nothing. With storage registered, a first
 * launch goes through onboarding and the safety warning to the trial screen, following each
 * started intent. It also checks the onboarding video's looping and pause on stop. A second splash
 * launch then goes straight to the trial screen.
 */
package app.ixraria.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;


import app.ixraria.IxrariaApplication;
import app.ixraria.TestHost;
import app.ixraria.R;
import unnamed.CustomDialogFragment;
import unnamed.PreferencesHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withTooLittleStorageTheDialogShowsInsteadOfTheStartupFlow() {
        // Robolectric's StatFs reports no free bytes until a test registers some.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(RuntimeEnvironment.getApplication() instanceof IxrariaApplication);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("IxrariaDialog");
        assertTrue(dialog instanceof CustomDialogFragment);
        TextView title = ((CustomDialogFragment) dialog).getDialog().findViewById(R.id.tv_title);
        assertEquals(activity.getString(R.string.insufficient_device_storage), title.getText().toString());
        // No activity was started, so the dialog replaced the startup flow.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Builds the activity with the given intent and runs queued main-looper work. It clicks
     * Continue only when the screen has that button, and returns whatever TestHost.nextStarted
     * reports as started.
     */
    private static Intent launchAndFollow(Class<? extends android.app.Activity> type, Intent intent) throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (activity.findViewById(R.id.btnContinue) != null) {
            activity.findViewById(R.id.btnContinue).performClick();
        }
        return TestHost.nextStarted();
    }

    @Test
    public void aFirstLaunchLeadsThroughOnboardingAndTheSafetyWarningToTheTrialALaterLaunchStraightToTheTrial() throws Exception {
        TestHost.contentServer();
        TestHost.online();
        // Registers 2,000,000 blocks with 1,000,000 free and available for external storage,
        // enough to get past the storage dialog.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 1_000_000, 1_000_000);
        Intent next = launchAndFollow(SplashActivity.class, null);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(OnBoardingActivity.class, next).setup();
        OnBoardingActivity onboarding = controller.get();
        // Repeat mode 1 is repeat-one, so the onboarding video loops. The last tracked event must
        // be "event_26".
        assertEquals(1, onboarding.getPlayer().getRepeatMode());
        java.util.List<unnamed.TrackedEvent> sent = unnamed.SessionTrackerHolder.instance().sent;
        assertEquals("event_26", sent.get(sent.size() - 1).eventType);
        assertTrue(onboarding.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/" + R.raw.onboarding_video));
        // Stopping the onboarding screen pauses its player, and restarting it resumes playback.
        controller.pause().stop();
        assertFalse(onboarding.getPlayer().getPlayWhenReady());
        controller.restart().resume();
        assertTrue(onboarding.getPlayer().getPlayWhenReady());
        next = launchAndFollow(OnBoardingActivity.class, next);
        assertEquals(SafetyWarningActivity.class.getName(), next.getComponent().getClassName());
        next = launchAndFollow(SafetyWarningActivity.class, next);
        assertEquals(TrialActivity.class.getName(), next.getComponent().getClassName());
        // Finishing the flow stores false under first_time_lunch, which sends the next splash
        // launch straight to the trial screen.
        assertFalse(PreferencesHolder.preferences.getBoolean("first_time_lunch", true));

        next = launchAndFollow(SplashActivity.class, null);
        assertEquals(TrialActivity.class.getName(), next.getComponent().getClassName());
    }
}
