package app.ixraria;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import app.ixraria.TestHost;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Explore {
    @Test
    public void explore() throws Exception {
        TestHost.contentServer();
        TestHost.online();
        TestHost.playerService();
        unnamed.PreferencesHolder.class.getName();
        android.os.Environment.getExternalStorageDirectory();
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 2_000_000, 1_000_000, 1_000_000);
        Robolectric.buildActivity(app.ixraria.activity.SplashActivity.class).setup();
        System.out.println("next " + TestHost.nextStarted());
        System.out.println("stories " + unnamed.Catalog.stories.size() + " sounds " + unnamed.Catalog.sounds.size() + " soundscapes " + unnamed.Catalog.soundScapes.size() + " narrations " + unnamed.Catalog.narrations.size() + " videos " + unnamed.Catalog.videos.size());
        String[] names = System.getProperty("explore", "app.ixraria.activity.SoundScapeListActivity").split(",");
        int i = 10;
        for (String name : names) {
            try {
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                Activity a = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(500);
                shadowOf(Looper.getMainLooper()).idle();
                app.ixraria.AppStart.show(i++, a);
            } catch (Throwable t) {
                t.printStackTrace(System.out);
            }
        }
    }
}
