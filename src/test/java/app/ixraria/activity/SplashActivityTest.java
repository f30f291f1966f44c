package app.ixraria.activity;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ixraria.IxrariaApplication;
import app.ixraria.R;
import unnamed.CustomDialogFragment;

import static org.junit.Assert.assertEquals;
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
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
