/*
 * Robolectric tests of the player's breathing sheet and its favourite videos sheet. Before each
 * test, the shared catalog is reloaded through the splash screen and PlayerService's binder is
 * registered for binding. The tests then build a PlayerActivity, open sheets by clicking views,
 * and read the results back from laid-out RecyclerViews. The helpers force a measure and layout
 * pass so that list children exist. The two restart tests destroy the activity and build a new
 * one, so their final assertions only pass if the app kept the change past the activity's life.
 */
package app.ixraria.activity;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.ixraria.R;
import app.ixraria.TestHost;
import unnamed.BreathingDialog;
import unnamed.BreathingTabMenuAdapter;

import static app.ixraria.activity.ListScreensTest.settle;
import static app.ixraria.activity.ListScreensTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BreathingTest {

    /**
     * The catalog must be emptied and reloaded before each test because the lists are static and
     * shared by the tests in one process.
     */
    @Before
    public void loadTheCatalog() throws Exception {
        TestHost.loadCatalog();
        TestHost.playerService();
    }

    /** Opens the breathing sheet from the player's "more" sheet; gives the sheet's view. */
    static View openSheet(PlayerActivity player) throws InterruptedException {
        player.findViewById(R.id.llVisualBreathing).performClick();
        settle();
        // findFragmentByTag returns null if the sheet never opened, which makes this call throw;
        // requireView throws if the fragment has no view yet.
        return player.getSupportFragmentManager().findFragmentByTag("VisualBreathingBottomSheet").requireView();
    }

    /** The tab list's items, laid out; the last one is the "plus" item. */
    static List<View> tabs(RecyclerView list) {
        // Without an explicit measure and layout, Robolectric leaves the list with no children.
        // The 4000 px width fits all of the tabs, since only laid-out items become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 200);
        List<View> views = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            views.add(list.getChildAt(i));
        }
        return views;
    }

    /** The tabs' names, "+" for the plus item. */
    static List<String> names(RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        for (View tab : tabs(list)) {
            // The plus item has no title view, so a null lookup marks it.
            TextView name = tab.findViewById(R.id.txtBreathingTitle);
            names.add(name == null ? "+" : name.getText().toString());
        }
        return names;
    }

    static void nameIt(String name) throws InterruptedException {
        // This is the most recent dialog, the one that the plus item or a long press just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etBreathingName)).setText(name);
        dialog.findViewById(R.id.btnCreate).performClick();
        settle();
    }

    static void longPress(RecyclerView list, int index) {
        View tab = tabs(list).get(index);
        long down = SystemClock.uptimeMillis();
        // Sends only ACTION_DOWN, 5 px inside the tab's top-left corner, with no UP. Advancing the
        // looper by 1000 ms lets the platform's long-press timeout fire.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, tab.getLeft() + 5, tab.getTop() + 5, 0));
        after(1000);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Advances the main looper's clock, so timed callbacks due in that span run.
     */
    static void after(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void fromThePlayerAPatternRunsAndACreatedRenamedTagIsThereAfterARestart() throws Exception {
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity player = controller.get();
        settle();
        View sheet = openSheet(player);
        RecyclerView list = sheet.findViewById(R.id.rvBreathingTagList);
        // These are the four built-in patterns in their fixed order, followed by the plus item.
        assertEquals(List.of("Resonant Frequency", "Square", "4-7-8", "1 to 2", "+"), names(list));

        // Selects a tab using ListScreensTest's tab helper; the description and hold value checked
        // below belong to the Square pattern.
        tab(list, "Square");
        assertTrue(text(sheet, R.id.txtBreathingDecsription).startsWith("Can heighten performance"));
        assertEquals("4s", text(sheet.findViewById(R.id.breathItemInhaleHold), R.id.txtBreathValue));
        sheet.findViewById(R.id.btnStartBreathing).performClick();
        settle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.fmBreathe).getVisibility());
        assertEquals("Inhale", text(player.getWindow().getDecorView(), R.id.txtBreathingName));
        // With 4 s phases, 4.1 s moves Inhale to Hold, and a further 4.1 s (8.2 s in total) moves
        // Hold to Exhale; the extra 100 ms keeps each check past the phase boundary.
        after(4100);
        assertEquals("Hold", text(player.getWindow().getDecorView(), R.id.txtBreathingName));
        after(4100);
        assertEquals("Exhale", text(player.getWindow().getDecorView(), R.id.txtBreathingName));

        // The sheet must be reopened because Start closed it; Turn off hides the breathing
        // overlay.
        openSheet(player).findViewById(R.id.btnTurnOff).performClick();
        settle();
        assertEquals(View.GONE, player.findViewById(R.id.fmBreathe).getVisibility());

        sheet = openSheet(player);
        list = sheet.findViewById(R.id.rvBreathingTagList);
        List<View> views = tabs(list);
        // The last child is the plus item, which opens the dialog in create mode.
        views.get(views.size() - 1).performClick();
        nameIt("Evening");
        // New patterns go in after the built-in ones and before the plus item.
        assertEquals(List.of("Resonant Frequency", "Square", "4-7-8", "1 to 2", "Evening", "+"), names(list));
        // Index 4 is "Evening"; a long press on it opens the rename dialog.
        longPress(list, 4);
        nameIt("Night");
        // The full pause, stop and destroy sequence ends the first activity, so the new one has to
        // get the tags from what the app kept.
        controller.pause().stop().destroy();

        player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        settle();
        // The renamed tag holds Evening's slot at index 4.
        assertEquals(List.of("Resonant Frequency", "Square", "4-7-8", "1 to 2", "Night", "+"),
                names(openSheet(player).findViewById(R.id.rvBreathingTagList)));
    }

    @Test
    public void theNameDialogRefusesAnEmptyNameCreatesInMode0AndRenamesInTheOthers() throws Exception {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        settle();
        RecyclerView list = openSheet(player).findViewById(R.id.rvBreathingTagList);
        List<View> views = tabs(list);
        views.get(views.size() - 1).performClick();
        BreathingDialog dialog = (BreathingDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, dialog.mode);
        assertEquals("Create", dialog.createButton.getText().toString());
        // An empty name shows a toast and leaves the dialog open.
        nameIt("");
        assertEquals("Please enter a name for the breathing pattern", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // A name of only spaces is refused in the same way.
        nameIt("   ");
        assertTrue(dialog.isShowing());
        nameIt("  Calm ");
        // The surrounding spaces are trimmed, so "  Calm " is added as "Calm".
        assertEquals(List.of("Resonant Frequency", "Square", "4-7-8", "1 to 2", "Calm", "+"), names(list));

        // Index 1 is "Square"; a long press opens the dialog in mode 1, with the current name
        // filled in.
        longPress(list, 1);
        dialog = (BreathingDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.mode);
        assertEquals("Square", dialog.nameInput.getText().toString());
        nameIt("");
        assertTrue(dialog.isShowing());
        nameIt("   ");
        assertTrue(dialog.isShowing());
        nameIt("Box");
        // A rename changes the name in place and keeps the tag's position.
        assertEquals(List.of("Resonant Frequency", "Box", "4-7-8", "1 to 2", "Calm", "+"), names(list));
    }

    @Test
    public void theTabListEndsWithAPlusItemThatOpensTheCreateDialog() throws Exception {
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        settle();
        View sheet = openSheet(player);
        RecyclerView list = sheet.findViewById(R.id.rvBreathingTagList);
        BreathingTabMenuAdapter adapter = (BreathingTabMenuAdapter) list.getAdapter();
        // The five items are the four built-in tags plus the plus item, which has view type 1;
        // tags have view type 0.
        assertEquals(5, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(3));
        assertEquals(1, adapter.getItemViewType(4));

        assertEquals(List.of("Resonant Frequency", "Square", "4-7-8", "1 to 2", "+"), names(list));
        // findViewHolderForAdapterPosition works here only because names(list) has just laid the
        // list out.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(0, ((BreathingDialog) ShadowDialog.getLatestDialog()).mode);
    }

    /**
     * Sends a full tap: down, then up 50 ms later, at (300, 300) in the view's coordinates.
     */
    static void tap(View view, long down) {
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 300, 300, 0));
    }

    @Test
    public void aVideoStarredInThePlayerIsInTheFavouriteVideosSheetAfterARestart() throws Exception {
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        settle();
        RecyclerView videos = controller.get().findViewById(R.id.rvVisualEffect);
        long down = SystemClock.uptimeMillis();
        tap(videos, down);
        // The second tap comes 100 ms after the first, well inside the platform's double-tap
        // window, which stars the current video.
        tap(videos, down + 100);
        settle();
        controller.pause().stop().destroy();

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        settle();
        player.findViewById(R.id.favoriteVideos).performClick();
        settle();
        View sheet = player.getSupportFragmentManager().findFragmentByTag("FavouriteVideoBottomSheet").requireView();
        // After the restart, exactly one favourite is listed, and the sheet's title shows that
        // count.
        assertEquals(List.of("ocean_waves.mp4"), ListScreensTest.shown(sheet.findViewById(R.id.rvFavouriteList), R.id.tvFavouriteVideoName));
        assertEquals("Favourite videos (1)", text(sheet, R.id.tvFavouriteListTitle));
        ListScreensTest.row(sheet.findViewById(R.id.rvFavouriteList), R.id.tvFavouriteVideoName, "ocean_waves.mp4").performClick();
        settle();
        // Choosing a favourite closes the sheet and removes its fragment.
        assertEquals(null, player.getSupportFragmentManager().findFragmentByTag("FavouriteVideoBottomSheet"));
    }
}
