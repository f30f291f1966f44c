package unnamed;

import android.os.RemoteException;

/**
 * Registers a listener with the client's measurement service once the task runs, if there is one.
 */
public final class RegisterListenerTask implements Runnable {
    public final MeasurementClient client;
    public final ListenerWrapper wrapper;

    public RegisterListenerTask(MeasurementClient client, ListenerWrapper wrapper) {
        this.client = client;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(wrapper);
            } catch (RemoteException ignored) {
            }
        }
    }
}
