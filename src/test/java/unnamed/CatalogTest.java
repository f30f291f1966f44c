package unnamed;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;

import app.ixraria.TestHost;
import app.ixraria.activity.SplashActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /** Starts the app as a launch does, and gives the first narration's first track address. */
    private static String load() throws Exception {
        TestHost.loadCatalog();
        // Reads the static Catalog lists that loadCatalog filled.
        return Catalog.narrations.get(0).tracks.get(0).url;
    }

    @Test
    public void theCatalogComesFromTheServerWhenOnlineElseFromTheCacheElseFromTheBundledFilesAndTheTagsAreSeededOnce() throws Exception {
        String server = TestHost.contentServer();

        assertTrue(load().startsWith("https://api.example/"));
        TestHost.online();
        assertTrue(load().startsWith(server));
        assertEquals(3, Catalog.soundScapes.size());
        TestHost.online(false);
        // Still the server's address while offline, so the last online result is kept.
        assertTrue(load().startsWith(server));

        LocalRepository repository = (LocalRepository) ComponentManager.app(RuntimeEnvironment.getApplication()).localRepositoryProvider.get();
        // Calls the suspending DAO method by passing the continuation c, blocking on the IO
        // dispatcher.
        List<?> tags = (List<?>) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> repository.getBreathingTagDao().getAll(c));
        // Four rows after three loads, so seeding does not add duplicates on later launches.
        assertEquals(4, tags.size());
    }
}
