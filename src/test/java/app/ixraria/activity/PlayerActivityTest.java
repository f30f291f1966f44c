package app.ixraria.activity;

import android.os.Environment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import app.ixraria.R;
import app.ixraria.TestHost;
import unnamed.Catalog;

import static app.ixraria.activity.ListScreensTest.settle;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Before
    public void loadTheCatalog() throws Exception {
        TestHost.contentServer();
        TestHost.online();
        Catalog.narrations.clear();
        Catalog.soundScapes.clear();
        Catalog.stories.clear();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 1_000_000, 1_000_000);
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestHost.nextStarted();
        TestHost.playerService();
    }

    @Test
    public void explore() throws Exception {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        settle();
        System.out.println("SS=" + ((TextView) activity.findViewById(R.id.tv_soundscape_desc)).getText());
        System.out.println("NA=" + ((TextView) activity.findViewById(R.id.tv_narration_desc)).getText());
        unnamed.AudioSessionController c = activity.getPlaybackController().audioController;
        System.out.println("state=" + c.stateHolder.getValue());
        System.out.println("ss player items=" + (c.soundScapePlayer == null ? null : c.soundScapePlayer.exoPlayer.getMediaItemCount()) + " pwr=" + (c.soundScapePlayer == null ? null : c.soundScapePlayer.exoPlayer.getPlayWhenReady()));
    }
}
