/*
 * Task that sends a ping over a connection and schedules follow-up work on the connection's task
 * queue. It also turns a timed-out exit into a SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTask extends BaseTask {
    public final Connection connection;

    public PingTask(Connection connection) {
        this.connection = connection;
    }

    @Override // unnamed.BaseTask
    public final void sendPing() {
        Connection connection = this.connection;
        // The control frame goes out before the bookkeeping. The lock then checks for an
        // unanswered ping, meaning received is below sent; if one exists, the method returns
        // without scheduling anything.
        connection.sendControl(9);
        ConnectionCore connectionCore = connection.core;
        synchronized (connectionCore) {
            long j = connectionCore.pingsReceived;
            long j2 = connectionCore.pingsSent;
            if (j < j2) {
                return;
            }
            connectionCore.pingsSent = j2 + 1;
            // Otherwise the sent count rises by one, and the deadline is set one second ahead in
            // nanoTime units before a task named after the connection plus " ping" is queued.
            connectionCore.pingDeadline = System.nanoTime() + 1000000000;
        }
        TaskQueue taskRunner = connectionCore.taskRunner;
        String name = StringBuilderUtil.concat(new StringBuilder(), connectionCore.name, " ping");
        taskRunner.execute(new PeriodicTask(0, connectionCore, name), 0L);
    }

    public final void exitAndThrowIfTimedOut() {
        try {
            // The catch also receives the SocketTimeoutException and rethrows it unchanged, so a
            // checked exception leaves a method that declares none.
            if (exit()) {
                throw new SocketTimeoutException("timeout");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
