package app.ixraria;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import unnamed.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the content stand-in server, and waiting for the app's background work. */
public final class TestHost {
    private static String address;

    private TestHost() {
    }

    /** Starts the content stand-in once and points the app at it (app.api.url). */
    public static synchronized String contentServer() throws Exception {
        if (address == null) {
            address = ContentServer.start(new File("src/main/res/raw"), new File("stubs/media"), 0);
            System.setProperty("app.api.url", address);
        }
        return address;
    }

    /** Robolectric's network has no internet capability unless a test gives it one. */
    public static void online() {
        online(true);
    }

    public static void online(boolean online) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), online ? capabilities : null);
    }

    /** The host's part of binding: Android creates PlayerService and hands its binder to whoever binds it. */
    public static app.ixraria.services.PlayerService playerService() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), app.ixraria.services.PlayerService.class);
        app.ixraria.services.PlayerService service = org.robolectric.Robolectric.buildService(app.ixraria.services.PlayerService.class, intent).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
        return service;
    }

    /**
     * Loads the catalog as a launch does (the splash screen, with free storage), after emptying the
     * catalog's lists, which the app fills once per process and the tests share.
     */
    public static void loadCatalog() throws InterruptedException {
        unnamed.Catalog.narrations.clear();
        unnamed.Catalog.soundScapes.clear();
        unnamed.Catalog.stories.clear();
        unnamed.Catalog.videos.clear();
        unnamed.StoryCatalog.stories.clear();
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 2_000_000, 1_000_000, 1_000_000);
        org.robolectric.Robolectric.buildActivity(app.ixraria.activity.SplashActivity.class).setup();
        nextStarted();
    }

    /** Runs the main looper until the app starts an activity, for at most ten seconds. */
    public static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }
}
