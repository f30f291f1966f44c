/*
 * Tests DownloadService against a local HTTP server that serves a fixed 100,000-byte body for any
 * path ending in /rain.mp3 and 404 for everything else. Each test gets a fresh server and a
 * cleared static cancel flag. The download helper registers a ProgressCallback in the service's
 * companion, starts the service with a folder and URL, then spins the main looper until a saved
 * path, an error or a ten-second deadline. The last test goes through DownloadQueue instead, which
 * starts the service itself; there the test replays the recorded start intent.
 */
package app.ixraria.services;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import callback.ProgressCallback;
import unnamed.DownloadQueue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private HttpServer server;
    /**
     * Filled with i cast to byte, so the pattern repeats every 256 bytes (byte 300 holds 44), and
     * a truncated or shifted file fails the comparison.
     */
    private final byte[] body = new byte[100_000];

    @Before
    public void serve() throws Exception {
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        // Port 0 lets the system pick a free port; url() reads the actual port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().endsWith("/rain.mp3");
            // A length of -1 sends no body with the 404; for a hit, the fixed length lets the
            // client see the whole file arrive.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            // Closing the response stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) out.write(body);
            }
        });
        server.start();
        // The cancel flag is static, so a test that cancelled would otherwise stop the next test's
        // download.
        DownloadService.Companion.setCancelled(false);
        // Marks external storage as mounted, since the file goes under the external files
        // directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
    }

    private ProgressCallback download(String name) {
        ProgressCallback callback = new ProgressCallback(null, 3, null);
        DownloadService.Companion.setProgressCallback(callback);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("destination_path", "SoundScape")
                .putExtra("file_top_download", url(name));
        // Runs onCreate, then onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 10_000;
        // The download finishes on another thread, so the loop is bounded in real time; if the
        // deadline passes, both fields stay null and the assertions fail.
        while (callback.getSavedPath() == null && callback.getError() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return callback;
    }

    @Test
    public void downloadsTheFileIntoItsFolderWithProgress() throws Exception {
        ProgressCallback callback = download("rain.mp3");
        // The destination extra is a folder under the app's external files directory, and the file
        // keeps the URL's last path segment.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "SoundScape/rain.mp3");
        assertEquals(file.getPath(), callback.getSavedPath());
        assertEquals(100, callback.getProgress());
        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aFailedDownloadLeavesNoFile() {
        ProgressCallback callback = download("missing.mp3");
        // The 404 for any name but rain.mp3 must surface as an error on the callback.
        assertNotNull(callback.getError());
        // No partial or empty file may remain after the failure.
        assertFalse(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "SoundScape/missing.mp3").exists());
        assertTrue(callback.getSavedPath() == null);
    }

    @Test
    public void aDownloadStoppedOfflineLeavesTheQueueFreeForTheNext() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline step.
        android.net.NetworkInfo network = manager.getActiveNetworkInfo();
        DownloadQueue downloads = DownloadQueue.getInstance(app);
        // A null active network makes the device look offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        downloads.download(url("rain.mp3"), "SoundScape");
        // Robolectric only records the service start, so the test builds and starts the service
        // from that intent.
        Robolectric.buildService(DownloadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // With no network, the queue reports -1 for the file, keyed by its name.
        assertEquals(-1, (int) downloads.stateOf("rain.mp3").getValue());

        shadowOf(manager).setActiveNetworkInfo(network);
        // A second request for the same URL must start the service again, proving the stopped
        // download no longer holds the queue.
        downloads.download(url("rain.mp3"), "SoundScape");
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + 10_000;
        // Polls until the queue reports 100 for the file, or ten seconds pass.
        while (downloads.stateOf("rain.mp3").getValue() != 100 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, (int) downloads.stateOf("rain.mp3").getValue());
        assertTrue(new File(app.getExternalFilesDir(null), "SoundScape/rain.mp3").exists());
    }
}
