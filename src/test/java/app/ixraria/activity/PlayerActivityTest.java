/*
 * Robolectric tests for PlayerActivity. Before each test, TestHost starts its content server,
 * marks the device online, loads the catalog and provides a PlayerService. Static helpers reach
 * into the activity's playback controller for its soundscape and narration ExoPlayers and its
 * video player. The tests then click controls, call seek bar and dialog callbacks directly, and
 * advance the main looper's clock. They assert on player state, on the values stored in
 * AppPrefs.preferences, and on the activities the screen starts. Settling and row lookup come from
 * ListScreensTest.
 */
package app.ixraria.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import app.ixraria.R;
import app.ixraria.TestHost;
import unnamed.AppPrefs;
import unnamed.AudioSessionController;
import unnamed.Catalog;
import unnamed.CustomDialogFragment;

import static app.ixraria.activity.ListScreensTest.row;
import static app.ixraria.activity.ListScreensTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * The service from TestHost, kept so a test can send it a notification action directly.
     */
    private app.ixraria.services.PlayerService service;

    @Before
    public void loadTheCatalog() throws Exception {
        TestHost.contentServer();
        TestHost.online();
        TestHost.loadCatalog();
        service = TestHost.playerService();
    }

    /**
     * Builds, creates and resumes a PlayerActivity, then settles so its startup playback is in
     * place.
     */
    static PlayerActivity player() throws InterruptedException {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        settle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static ExoPlayer soundscape(PlayerActivity activity) {
        return activity.getPlaybackController().audioController.soundScapePlayer;
    }

    static ExoPlayer narration(PlayerActivity activity) {
        return activity.getPlaybackController().audioController.narrationPlayer;
    }

    /**
     * Casts the video player's media player to MediaPlayerImpl so tests can read its play state
     * and current media item.
     */
    static unnamed.MediaPlayerImpl video(PlayerActivity activity) {
        return (unnamed.MediaPlayerImpl) activity.videoPlayer.mediaPlayer;
    }

    /**
     * Settles after each click, so callers can assert on the state that follows.
     */
    static void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * The first run checks the defaults: both audio players and the video play, and the more sheet
     * is expanded. Turning off autoplay and the quick-start menu is then checked on a fresh
     * activity.
     */
    @Test
    public void showsAndPlaysTheSelectedSoundscapeAndNarrationAndWithAutoplayOffOnlyLoadsThem() throws Exception {
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity activity = controller.get();
        settle();
        assertEquals("Wind Instrument", text(activity, R.id.tv_soundscape_desc));
        assertEquals("Mindfulness Meditation", text(activity, R.id.tv_narration_desc));
        assertEquals(1, soundscape(activity).getMediaItemCount());
        assertTrue(soundscape(activity).getPlayWhenReady() && narration(activity).getPlayWhenReady());
        assertEquals("Pause", text(activity, R.id.tv_play_pause));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.moreSheetBehavior.getState());
        assertTrue(video(activity).getPlayWhenReady());
        // The video starts from the content server's URL, and a copy is written under the external
        // files directory's Video folder.
        assertTrue(video(activity).getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/media/video/ocean_waves.mp4"));
        File copy = new File(activity.getExternalFilesDir(null), "Video/ocean_waves.mp4");
        // Polls up to 20 settles, about ten seconds of real time, for the copy to appear before
        // asserting it exists.
        for (int i = 0; i < 20 && !copy.isFile(); i++) {
            settle();
        }
        assertTrue(copy.isFile());

        click(activity, R.id.btn_play_pause);
        click(activity, R.id.swtAudioPlay);
        click(activity, R.id.swtQuickStartMenu);
        // Both switches store false, and the rebuilt activity reads those values: nothing plays,
        // the sheet is hidden, and the video comes from a file URI.
        assertFalse(AppPrefs.preferences.getBoolean("auto_play_enable", true));
        assertFalse(AppPrefs.preferences.getBoolean("show_quick_start_menu", true));
        controller.pause().stop().destroy();

        activity = player();
        assertEquals("Wind Instrument", text(activity, R.id.tv_soundscape_desc));
        assertFalse(soundscape(activity).getPlayWhenReady() || narration(activity).getPlayWhenReady());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.moreSheetBehavior.getState());
        assertEquals("file", video(activity).getCurrentMediaItem().localConfiguration.uri.getScheme());
    }

    @Test
    public void theNotificationsCloseActionClosesThePlayer() throws Exception {
        PlayerActivity activity = player();
        // Calls onStartCommand directly with the close action, flags 0 and start id 1. The player
        // activity must then be finishing.
        service.onStartCommand(new Intent("app.ixraria.ACTION_PLAYER_PLAY_CLOSE"), 0, 1);
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playPauseRestartRandomAndTheVolumesChangeWhatPlays() throws Exception {
        PlayerActivity activity = player();
        click(activity, R.id.btn_play_pause);
        assertFalse(soundscape(activity).getPlayWhenReady() || narration(activity).getPlayWhenReady());
        assertEquals("Play", text(activity, R.id.tv_play_pause));
        // The play/pause label toggles playback as well as the button.
        click(activity, R.id.tv_play_pause);
        assertTrue(soundscape(activity).getPlayWhenReady() && narration(activity).getPlayWhenReady());

        click(activity, R.id.btn_play_pause);
        click(activity, R.id.btn_restart);
        assertTrue(soundscape(activity).getPlayWhenReady() && narration(activity).getPlayWhenReady());
        // Restart resumes both players and puts the narration back at position 0.
        assertEquals(0L, narration(activity).getCurrentPosition());

        // A stored preset is set beforehand, so the random action can be seen to replace it with
        // "skip" and show the none label.
        AppPrefs.preferences.edit().putString("selected_preset", "calm_focus").apply();
        click(activity, R.id.btn_random);
        assertEquals("skip", AppPrefs.preferences.getString("selected_preset", null));
        assertEquals(activity.getString(R.string.none), text(activity, R.id.tv_preset));
        assertTrue(soundscape(activity).getPlayWhenReady() && narration(activity).getPlayWhenReady());

        SeekBar voice = activity.findViewById(R.id.volume_bar);
        // The seek bar listeners are called directly with fromUser true. Progress 40 and 70 become
        // volumes 0.4 and 0.7, so volume is progress divided by 100. Only the voice volume is also
        // checked in preferences.
        shadowOf(voice).getOnSeekBarChangeListener().onProgressChanged(voice, 40, true);
        SeekBar music = activity.findViewById(R.id.soundscape_volume_bar);
        shadowOf(music).getOnSeekBarChangeListener().onProgressChanged(music, 70, true);
        settle();
        assertEquals(0.4f, narration(activity).getVolume(), 0.001f);
        assertEquals(0.7f, soundscape(activity).getVolume(), 0.001f);
        assertEquals(0.4f, AppPrefs.preferences.getFloat("voice_volume", 1f), 0.001f);
    }

    @Test
    public void speedsAreStoredClampedToHalfAndTwiceAndTheVideoSpeedIsLockedWhileUnpaid() throws Exception {
        PlayerActivity activity = player();
        click(activity, R.id.llVideoSpeed);
        // A dialog shows while the video speed sheet stays hidden. Calling onStopTrackingTouch
        // directly still stores the video speed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.videoSpeedSheetBehavior.getState());

        SeekBar video = activity.findViewById(R.id.sbVideoSpeedIndicator);
        video.setProgress(30);
        activity.onStopTrackingTouch(video);
        // Speed appears to be progress divided by 10, clamped to the range 0.5 to 2.0. Progress 30
        // gives 3.0, clamped to 2.0. Progress 3 gives 0.3, raised to 0.5.
        assertEquals(2.0f, AppPrefs.preferences.getFloat("video_playback_speed", 0f), 0.001f);
        video.setProgress(3);
        activity.onStopTrackingTouch(video);
        assertEquals(0.5f, AppPrefs.preferences.getFloat("video_playback_speed", 0f), 0.001f);

        click(activity, R.id.llNarrationSpeed);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.narrationSpeedSheetBehavior.getState());
        SeekBar narration = activity.findViewById(R.id.sbNarrationSpeedIndicator);
        narration.setProgress(15);
        activity.onStopTrackingTouch(narration);
        // Narration progress 15 gives 1.5 and is applied to the player. Progress 25 gives 2.5,
        // clamped to 2.0, and that value is also stored.
        assertEquals(1.5f, narration(activity).getPlaybackParameters().speed, 0.001f);
        narration.setProgress(25);
        activity.onStopTrackingTouch(narration);
        assertEquals(2.0f, narration(activity).getPlaybackParameters().speed, 0.001f);
        assertEquals(2.0f, AppPrefs.preferences.getFloat("narration_playback_speed", 0f), 0.001f);
    }

    @Test
    public void theSleepTimerCountsDownAndEndsPlaybackAndOffStopsIt() throws Exception {
        PlayerActivity activity = player();
        click(activity, R.id.llSleepTimer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TimePicker) dialog.findViewById(R.id.tpSelectTime)).setMinute(1);
        dialog.findViewById(R.id.btnSet).performClick();
        settle();
        assertTrue(activity.getPlaybackController().sleepTimerEnd.getValue() > 0L);
        // idleFor advances Robolectric's clock instead of waiting. Thirty seconds in, the label
        // shows under a minute left and playback continues. After a further 31 seconds both
        // players have stopped and the label reads Off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(text(activity, R.id.tvSleepTimer).startsWith("00:00:"));
        assertTrue(soundscape(activity).getPlayWhenReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(soundscape(activity).getPlayWhenReady() || narration(activity).getPlayWhenReady());
        assertEquals("Off", text(activity, R.id.tvSleepTimer));

        click(activity, R.id.llSleepTimer);
        dialog = ShadowDialog.getLatestDialog();
        ((TimePicker) dialog.findViewById(R.id.tpSelectTime)).setHour(1);
        dialog.findViewById(R.id.btnSet).performClick();
        settle();
        click(activity, R.id.llSleepTimer);
        // Pressing Off on a running timer resets the end time to 0 and the label to Off.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOff).performClick();
        settle();
        assertEquals(0L, (long) activity.getPlaybackController().sleepTimerEnd.getValue());
        assertEquals("Off", text(activity, R.id.tvSleepTimer));
    }

    @Test
    public void loopNarrationThreeDVoiceAndAudioFusionAreStoredAndApplied() throws Exception {
        PlayerActivity activity = player();
        // Looping the narration stores true, sets the narration player's repeat mode to
        // repeat-one, and checks the switch.
        click(activity, R.id.loop_narration);
        assertTrue(AppPrefs.preferences.getBoolean("narration_in_loop", false));
        assertEquals(ExoPlayer.REPEAT_MODE_ONE, narration(activity).getRepeatMode());
        assertTrue(((android.widget.Checkable) activity.findViewById(R.id.swtNarrationInLoop)).isChecked());

        click(activity, R.id.three_d_Voice);
        assertTrue(AppPrefs.preferences.getBoolean("3d_voice_enable", false));
        assertTrue(((android.widget.Checkable) activity.findViewById(R.id.swt3dVoice)).isChecked());

        // Audio fusion defaults to on, so one click stores false and unchecks its switch.
        click(activity, R.id.tv_audio_fusion);
        assertFalse(AppPrefs.preferences.getBoolean("audio_fusion_enable", true));
        assertFalse(((android.widget.Checkable) activity.findViewById(R.id.swtAudioFusion)).isChecked());
    }

    @Test
    public void aDoubleTapStarsTheVideoOnceAndThenSaysItIsStarredAlready() throws Exception {
        PlayerActivity activity = player();
        // The tap handler is built directly with the activity, 29 and the catalog's videos.
        // onTap(0, true) is then called twice.
        unnamed.VideoTapAction taps = new unnamed.VideoTapAction(activity, 29, Catalog.videos);
        taps.onTap(0, true);
        settle();
        // The first double tap reveals the favourite image. The second shows an alert whose title
        // is the already-favourited string.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.imgFavouriteVideo).getVisibility());
        taps.onTap(0, true);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.you_have_already_favroted_video),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void clearingTheMusicNarrationAndVideoCachesRemovesTheirFiles() throws Exception {
        PlayerActivity activity = player();
        int[] buttons = {R.id.clear_music_cache, R.id.clear_narration_cache, R.id.llClearVideoCache};
        String[] folders = {"SoundScape", "Narration", "Video"};
        // For each cache type, creates a file in its folder, clicks the clear button, and confirms
        // in the IxrariaDialog fragment. The file must then be gone. The folder name is the
        // failure message, so a failure shows which cache kept its file.
        for (int i = 0; i < 3; i++) {
            File file = new File(activity.getExternalFilesDir(null), folders[i] + "/cached.mp3");
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
            click(activity, buttons[i]);
            CustomDialogFragment dialog = (CustomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("IxrariaDialog");
            dialog.getDialog().findViewById(R.id.btn_positive).performClick();
            settle();
            assertFalse(folders[i], file.exists());
        }
    }

    @Test
    public void theListsPresetsLinksStoreAndCastButtonsOpenTheirScreensAndWhatIsPickedThereIsPlayed() throws Exception {
        PlayerActivity activity = player();
        int[] buttons = {R.id.tv_soundscape, R.id.tv_narration, R.id.share_ixraria, R.id.science_ixraria, R.id.telegram_community, R.id.manage_subscription, R.id.contact_us};
        String[] opened = {SoundScapeListActivity.class.getName(), NarrationListActivity.class.getName(), Intent.ACTION_CHOOSER,
                "https://meditation-app.example/science", "https://t.me/meditationapp", "https://play.google.com/store/account/subscriptions?app.ixraria",
                "mailto:support@meditation-app.example"};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Reduces each started intent to its component class name, else its data URI, else its
            // action. The share button's chooser has neither component nor data, so it is
            // identified by ACTION_CHOOSER.
            String what = next.getComponent() != null ? next.getComponent().getClassName() : next.getData() != null ? next.getData().toString() : next.getAction();
            assertEquals(opened[i], what);
            // Only the soundscape list is followed further. It is launched with the intent the
            // player started, Campfire is played from it, and the still-open player must then show
            // Campfire.
            if (i == 0) {
                SoundScapeListActivity list = Robolectric.buildActivity(SoundScapeListActivity.class, next).setup().get();
                settle();
                row(list.findViewById(R.id.rvSoundScapeList), R.id.tvSoundsScapeName, "Campfire").performClick();
                settle();
                list.findViewById(R.id.btn_play_stop).performClick();
                settle();
                assertEquals("Campfire", text(activity, R.id.tv_soundscape_desc));
            }
        }

        click(activity, R.id.restore_purchase);
        assertEquals("No active subscription found", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.llCast);
        // One second of looper time lets the cast dialog appear. Its route selector's first
        // control category must join the cast category with the app's cast application id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        unnamed.CastDeviceDialog cast = (unnamed.CastDeviceDialog) ShadowDialog.getLatestDialog();
        assertTrue(cast.isShowing());
        assertEquals("com.google.android.gms.cast.CATEGORY_CAST/" + activity.getString(R.string.cast_application_id),
                cast.routeSelector.controlCategories.get(0));
        cast.dismiss();

        click(activity, R.id.tv_preset);
        // The preset list is started for a result. The picker is built with the player as its
        // calling activity, and its result intent is delivered back to the player.
        Intent presets = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PresetSelectionActivity.class.getName(), presets.getComponent().getClassName());
        ActivityController<PresetSelectionActivity> selection = Robolectric.buildActivity(PresetSelectionActivity.class, presets);
        shadowOf(selection.get()).setCallingActivity(activity.getComponentName());
        PresetSelectionActivity picker = selection.setup().get();
        settle();
        row(picker.findViewById(R.id.rv_presets), R.id.tv_preset_title, "Deep Sleep").performClick();
        settle();
        shadowOf(activity).receiveResult(presets, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();
        assertEquals("Deep Sleep", text(activity, R.id.tv_preset));
        // Choosing Deep Sleep shows that preset and switches the soundscape to Rain on a Window.
        assertEquals("Rain on a Window", text(activity, R.id.tv_soundscape_desc));
    }
}
