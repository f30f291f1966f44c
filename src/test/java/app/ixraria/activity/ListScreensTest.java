/*
 * Robolectric tests for the soundscape, narration and preset list screens, driven through their
 * real views. Each test builds an activity, lets pending work finish with settle, and forces a
 * RecyclerView layout with shown so that rows exist as children. It then clicks tabs, types
 * queries or taps rows and stars, and asserts on the names shown. To check that a star survives a
 * restart, a test destroys one activity and builds a fresh one that must list the starred item
 * under its starred view. settle and row are also imported by PlayerActivityTest.
 */
package app.ixraria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

import app.ixraria.R;
import app.ixraria.TestHost;
import unnamed.Catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Runs TestHost.loadCatalog before every test, so every test here starts from that call's
     * catalog.
     */
    @Before
    public void loadTheCatalog() throws Exception {
        TestHost.loadCatalog();
    }

    /**
     * Alternates five rounds of running the main looper's queued tasks with 100 ms real sleeps,
     * about half a second in all. The sleeps give work off the main thread time to finish, and
     * each idle runs what it posted back. The last idle runs anything posted during the final
     * sleep, so callers can assert right after.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the named views in the list's rows, top to bottom. */
    static List<String> shown(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        // A fixed 1080 by 5000 pixel exact size, then a layout pass, makes the RecyclerView attach
        // the rows that fit. Without it the list may have no children to read. Only rows within
        // those 5000 pixels are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(nameId);
            // Rows that lack the name view are skipped rather than failing, so the result holds
            // only rows that have that view.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Calls shown only for its measure and layout side effect, then returns the first laid-out row
     * whose name text equals name exactly, case included.
     */
    static View row(RecyclerView list, int nameId, String name) {
        shown(list, nameId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(nameId);
            if (text != null && text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Fails the test with the missing name, so a wrong filter shows which row was expected.
        throw new AssertionError("no row " + name);
    }

    static void tab(RecyclerView tabs, String title) throws InterruptedException {
        // A 4000 by 200 pixel strip gives room to lay out tabs further along the strip as
        // children, so they can be found and clicked.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 4000, 200);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Clicks the first tab whose subtree holds a TextView reading exactly title, then
            // settles so the list has refiltered before the caller reads it.
            if (find(tabs.getChildAt(i), title)) {
                tabs.getChildAt(i).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * Depth-first search for a TextView whose whole text equals text. A TextView is judged only on
     * its own text, and any view that is neither a TextView nor a ViewGroup yields false.
     */
    private static boolean find(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (find(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Covers tab filtering, search filtering, starring, opening the detail, and the star surviving
     * a destroyed and rebuilt activity.
     */
    @Test
    public void soundscapesFilterByTabAndQueryAndAStarredOneIsStarredAfterARestart() throws Exception {
        ActivityController<SoundScapeListActivity> controller = Robolectric.buildActivity(SoundScapeListActivity.class).setup();
        SoundScapeListActivity activity = controller.get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rvSoundScapeList);
        RecyclerView tabs = activity.findViewById(R.id.rvSoundScapeTabMenu);
        // The unfiltered list order: Wind Instrument, Rain on a Window, Campfire.
        assertEquals(List.of("Wind Instrument", "Rain on a Window", "Campfire"), shown(list, R.id.tvSoundsScapeName));

        tab(tabs, "Nature");
        assertEquals(List.of("Rain on a Window", "Campfire"), shown(list, R.id.tvSoundsScapeName));
        tab(tabs, "All");
        ((EditText) activity.findViewById(R.id.edSoundScapeSearch)).setText("rain");
        settle();
        // Typing "rain" leaves only Rain on a Window, so the query narrows the list.
        assertEquals(List.of("Rain on a Window"), shown(list, R.id.tvSoundsScapeName));
        ((EditText) activity.findViewById(R.id.edSoundScapeSearch)).setText("");
        settle();
        // Clearing the query brings back all three soundscapes.
        assertEquals(3, shown(list, R.id.tvSoundsScapeName).size());

        // Taps only the star icon inside the Campfire row. Opening the detail is a separate click
        // on the row itself.
        row(list, R.id.tvSoundsScapeName, "Campfire").findViewById(R.id.ivFavorite).performClick();
        settle();
        row(list, R.id.tvSoundsScapeName, "Campfire").performClick();
        settle();
        // The detail is a fragment placed in the activity's content container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof unnamed.SoundScapeDetailFragment);
        // Tears the first activity down fully before a new one is built, so the later Starred tab
        // must get Campfire from the stored star and not from the old activity's views.
        controller.pause().stop().destroy();

        activity = Robolectric.buildActivity(SoundScapeListActivity.class).setup().get();
        settle();
        tab(activity.findViewById(R.id.rvSoundScapeTabMenu), "Starred");
        assertEquals(List.of("Campfire"), shown(activity.findViewById(R.id.rvSoundScapeList), R.id.tvSoundsScapeName));
    }

    @Test
    public void aSoundscapesVariationIsChosenInADialogOnItsDetail() throws Exception {
        SoundScapeListActivity activity = Robolectric.buildActivity(SoundScapeListActivity.class).setup().get();
        settle();
        row(activity.findViewById(R.id.rvSoundScapeList), R.id.tvSoundsScapeName, "Wind Instrument").performClick();
        settle();
        activity.findViewById(R.id.btn_variation).performClick();
        settle();
        // clickOnItem(1) picks the second item in the dialog's list. The dialog must then close,
        // and the variation button must show the picked name.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        settle();
        assertFalse(dialog.isShowing());
        assertEquals("Pan Pipe", ((app.ixraria.custom.IxrariaButton) activity.findViewById(R.id.btn_variation)).getText());
    }

    @Test
    public void theCatalogsDatesDescriptionsDurationsAndTechniquesReachTheLists() throws Exception {
        SoundScapeListActivity sounds = Robolectric.buildActivity(SoundScapeListActivity.class).setup().get();
        settle();
        RecyclerView soundList = sounds.findViewById(R.id.rvSoundScapeList);
        tab(sounds.findViewById(R.id.rvSoundScapeTabMenu), "New");
        // Under the New tab, Campfire comes first.
        assertEquals("Campfire", shown(soundList, R.id.tvSoundsScapeName).get(0));
        tab(sounds.findViewById(R.id.rvSoundScapeTabMenu), "All");
        ((EditText) sounds.findViewById(R.id.edSoundScapeSearch)).setText("embers");
        settle();
        // The query "embers" keeps Campfire, and the next assertion shows the same word is in its
        // description.
        assertEquals(List.of("Campfire"), shown(soundList, R.id.tvSoundsScapeName));
        row(soundList, R.id.tvSoundsScapeName, "Campfire").performClick();
        settle();
        assertEquals("Wood settling into embers.", ((TextView) sounds.findViewById(R.id.tv_description)).getText().toString());

        NarrationListActivity narrations = Robolectric.buildActivity(NarrationListActivity.class).setup().get();
        settle();
        RecyclerView list = narrations.findViewById(R.id.rvNarrationList);
        ((EditText) narrations.findViewById(R.id.edNarrationSearch)).setText("muscle group");
        settle();
        row(list, R.id.tvNarrationName, "Progressive Muscle Relaxation").performClick();
        settle();
        // The narration detail shows its duration as "12 min".
        assertEquals("12 min", ((TextView) narrations.findViewById(R.id.tv_duration)).getText().toString());
        RecyclerView techniques = narrations.findViewById(R.id.rv_technique);
        // Called only to lay out the techniques list so that getChildAt(0) exists for the click.
        shown(techniques, R.id.tv_technique_header);
        techniques.getChildAt(0).performClick();
        settle();
        assertTrue(narrations.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof unnamed.TechniqueDetailFragment);
    }

    @Test
    public void aSoundscapePlaysItsOwnVariationAfterAnotherOnesHighestWasChosen() throws Exception {
        SoundScapeListActivity activity = Robolectric.buildActivity(SoundScapeListActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rvSoundScapeList);
        // Picks the second variation for Wind Instrument, then leaves that detail. Campfire played
        // next must still use its own audio file.
        row(list, R.id.tvSoundsScapeName, "Wind Instrument").performClick();
        settle();
        activity.findViewById(R.id.btn_variation).performClick();
        settle();
        shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        activity.getSupportFragmentManager().popBackStackImmediate();
        row(list, R.id.tvSoundsScapeName, "Campfire").performClick();
        settle();
        activity.findViewById(R.id.btn_play_stop).performClick();
        settle();
        // Reads the soundscape player from the application's component graph to inspect what is
        // playing.
        unnamed.AudioSessionController controller = (unnamed.AudioSessionController)
                unnamed.ComponentManager.app(activity.getApplication()).playerControllerProvider.get();
        assertTrue(controller.soundScapePlayer.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("campfire_crackle.mp3"));

        activity.getSupportFragmentManager().popBackStackImmediate();
        row(list, R.id.tvSoundsScapeName, "Rain on a Window").performClick();
        settle();
        activity.findViewById(R.id.btn_play_stop).performClick();
        settle();
        // After Rain on a Window is played, the soundscape player holds two media items with
        // repeat turned off.
        assertEquals(2, controller.soundScapePlayer.getMediaItemCount());
        assertEquals(androidx.media3.common.Player.REPEAT_MODE_OFF, controller.soundScapePlayer.getRepeatMode());
    }

    @Test
    public void narrationsFilterByTabAndQueryOpenTheirDetailAndAStarredOneIsStarredAfterARestart() throws Exception {
        ActivityController<NarrationListActivity> controller = Robolectric.buildActivity(NarrationListActivity.class).setup();
        NarrationListActivity activity = controller.get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rvNarrationList);
        assertEquals(List.of("Mindfulness Meditation", "Body Scan", "Progressive Muscle Relaxation"), shown(list, R.id.tvNarrationName));

        // The "Relieving anxiety" tab leaves only Progressive Muscle Relaxation.
        tab(activity.findViewById(R.id.rvNarrationTabMenu), "Relieving anxiety");
        assertEquals(List.of("Progressive Muscle Relaxation"), shown(list, R.id.tvNarrationName));
        tab(activity.findViewById(R.id.rvNarrationTabMenu), "All");
        ((EditText) activity.findViewById(R.id.edNarrationSearch)).setText("body");
        settle();
        assertEquals(List.of("Body Scan"), shown(list, R.id.tvNarrationName));

        row(list, R.id.tvNarrationName, "Body Scan").findViewById(R.id.ivFavorite).performClick();
        settle();
        row(list, R.id.tvNarrationName, "Body Scan").performClick();
        settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof unnamed.NarrationDetailFragment);
        controller.pause().stop().destroy();

        activity = Robolectric.buildActivity(NarrationListActivity.class).setup().get();
        settle();
        // In the rebuilt activity the starred view is reached through the popup menu. Its click
        // listener is called directly with the menu_starred item instead of clicking a rendered
        // menu entry.
        activity.findViewById(R.id.ivOpenPopupMenu).performClick();
        shadowOf(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_starred));
        settle();
        assertEquals(List.of("Body Scan"), shown(activity.findViewById(R.id.rvNarrationList), R.id.tvNarrationName));
    }

    @Test
    public void aNarrationWithoutVariationsShowsItsDetailWhichCloses() throws Exception {
        // Writes a copy of the bundled stories.json, with the second entry's variations emptied,
        // into the app's files directory. It then calls TestHost.loadCatalog again before the
        // activity is built.
        org.json.JSONArray stories = new org.json.JSONArray(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/raw/stories.json")), "UTF-8"));
        stories.getJSONObject(1).put("variations", new org.json.JSONArray());
        java.nio.file.Files.write(new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "stories.json").toPath(), stories.toString().getBytes("UTF-8"));
        TestHost.loadCatalog();
        NarrationListActivity activity = Robolectric.buildActivity(NarrationListActivity.class).setup().get();
        settle();
        row(activity.findViewById(R.id.rvNarrationList), R.id.tvNarrationName, "Body Scan").performClick();
        settle();
        assertEquals("Body Scan", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.btn_close).performClick();
        settle();
        // After close the content container holds no fragment.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    @Test
    public void aPickedPresetIsHandedBackAndFromThePlayerTheListStartsWithTurningTheAudioOff() throws Exception {
        PresetSelectionActivity activity = Robolectric.buildActivity(PresetSelectionActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rv_presets);
        // The preset list's unfiltered order: Deep Sleep, Calm Focus, Evening Unwind.
        assertEquals(List.of("Deep Sleep", "Calm Focus", "Evening Unwind"), shown(list, R.id.tv_preset_title));
        ((EditText) activity.findViewById(R.id.et_search)).setText("work");
        settle();
        // The query "work" leaves only Calm Focus, whose title does not contain "work".
        assertEquals(List.of("Calm Focus"), shown(list, R.id.tv_preset_title));
        row(list, R.id.tv_preset_title, "Calm Focus").performClick();
        settle();
        // Picking a row finishes the activity and returns the preset's key "calm_focus" as the
        // selected_preset extra.
        assertTrue(activity.isFinishing());
        assertEquals("calm_focus", shadowOf(activity).getResultIntent().getStringExtra("selected_preset"));

        ActivityController<PresetSelectionActivity> fromPlayer = Robolectric.buildActivity(PresetSelectionActivity.class);
        // The calling activity is set before setup, so onCreate already sees the player as the
        // caller.
        shadowOf(fromPlayer.get()).setCallingActivity(new android.content.ComponentName(fromPlayer.get(), PlayerActivity.class));
        activity = fromPlayer.setup().get();
        settle();
        list = activity.findViewById(R.id.rv_presets);
        // Opened from the player, the list begins with the turn-off-audio row, and picking it
        // returns "skip".
        assertEquals(activity.getString(R.string.turn_off_audio), shown(list, R.id.tv_preset_title).get(0));
        list.getChildAt(0).performClick();
        settle();
        assertEquals("skip", shadowOf(activity).getResultIntent().getStringExtra("selected_preset"));
    }
}
