/* Stand-in for Firebase Analytics' internal set-user-id task (not served). */
package unnamed;

public final class SetUserIdTask implements Runnable {
    public final AnalyticsExecutor executor;
    public final String userId;

    public SetUserIdTask(AnalyticsExecutor executor, String userId) {
        this.executor = executor;
        this.userId = userId;
    }

    @Override
    public void run() {
        executor.userId = userId;
    }
}
