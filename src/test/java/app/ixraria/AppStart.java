/*
 * Drives the app through Robolectric screen by screen. It resolves the package's launcher
 * activity, sets it up, lets the main looper and background threads run until another activity is
 * started, and then reports on the screen it just left. When no screen follows, it taps the views
 * named in start.taps. The loop ends after start.screens screens or when nothing new starts. The
 * reporting walks the visible view tree for texts, lists the open dialogs and draws the decor view
 * into a PNG.
 */
package app.ixraria;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, the host: the application named in the manifest is created,
 * the launcher activity is launched, and each screen the app moves on to is launched in turn. For
 * each screen it prints the activity, its visible texts and dialogs, and saves a screenshot under
 * target/start/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The host device has 4 GB free (Robolectric reports none unless told).
        if (System.getProperty("app.api.url") == null) {
            // Runs only when app.api.url is unset, so a -D value given on the command line takes
            // priority over the local content server.
            System.setProperty("app.api.url", unnamed.ContentServer.start(new File("src/main/res/raw"), new File("stubs/media"), 0));
        }
        TestHost.online();
        // Arguments are the total, free and available block counts; 1,000,000 available blocks at
        // Robolectric's 4096-byte block size is about 4.1 GB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2_000_000, 1_000_000, 1_000_000);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // found.get(0) throws if no launcher activity resolves in this package; setClassName
        // changes launcher itself, so next is the same Intent.
        Intent next = launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        int screens = Integer.getInteger("start.screens", 4);
        // Stops early when the previous screen started nothing (next is null).
        for (int i = 1; i <= screens && next != null; i++) {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // The next intent is collected before the report, so the screenshot shows the screen
            // after its background work has run.
            next = waitForNext();
            show(i, activity);
            // A screen that waits for the user: tap the first of the given views (-Dstart.taps) it has.
            for (String name : System.getProperty("start.taps", "").split(",")) {
                // The default empty property splits to one empty name, which gives a null view and
                // so no tap.
                View view = name.isEmpty() ? null : activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
                // Taps happen only while no screen has started; once a tap starts one, the
                // remaining names are skipped.
                if (next == null && view != null && view.isShown()) {
                    System.out.println("   tap " + name);
                    view.performClick();
                    next = waitForNext();
                    show(i, activity);
                }
            }
        }
    }

    /** Runs the main looper while the app's background work goes on (three seconds at most). */
    static Intent waitForNext() throws InterruptedException {
        Intent next = null;
        // Each of up to 30 rounds advances looper time 100 ms and then sleeps 100 ms of real time
        // so background threads can post results. The wall-clock wait can reach about six seconds.
        for (int i = 0; i < 30 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity takes the intent off Robolectric's queue, so each started
            // activity is returned only once.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(100);
        }
        return next;
    }

    static void show(int index, Activity activity) throws Exception {
        System.out.println("== screen " + index + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        texts(root, "   ");
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // Only dialog fragments that currently hold a dialog are printed, with a deeper
                // indent than the screen's texts.
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    System.out.println("   dialog " + fragment.getClass().getName() + ":");
                    texts(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), "     ");
                }
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   showing dialog " + dialog.getClass().getName());
        }
        File out = new File("target/start/screen" + index + ".png");
        out.getParentFile().mkdirs();
        // Bitmap.createBitmap throws on a zero width or height, so an unlaid-out decor view still
        // gives a 1×1 image.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels only because the class runs in native graphics mode.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   screenshot " + out.getPath());
    }

    static void texts(View view, String indent) {
        // An INVISIBLE or GONE view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit texts are TextView subclasses, so they are printed too, but only when
        // their text is non-empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Recursion is depth-first and keeps the same indent at every depth, so the output
                // is flat.
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
