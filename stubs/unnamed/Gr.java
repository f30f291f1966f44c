// Stand-in for Firebase Crashlytics' background worker (shrunk name Gr): runs each task at once.
package unnamed;

public final class Gr {
    public void a(Runnable task) {
        task.run();
    }
}
