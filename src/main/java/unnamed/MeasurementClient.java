package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;

/**
 * The measurement client: runs queued work, and keeps each registered listener paired with its
 * wrapper (listeners holds Pair entries). service is the bound measurement service, or null.
 */
public class MeasurementClient {
    public final ArrayList listeners = new ArrayList();
    public Service service;

    /**
     * Runs the task on the caller's thread.
     */
    public void enqueue(Runnable task) {
        task.run();
    }

    /** The bound measurement service. */
    public interface Service {
        void registerOnMeasurementEventListener(ListenerWrapper wrapper) throws RemoteException;
    }
}
