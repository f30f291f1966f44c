package download;

import android.app.Service;
import android.widget.Toast;

import app.ixraria.R;

/**
 * Work a service posts to the main thread. Kind 0 tells the user that there is no network.
 */
public final class ServiceTask implements Runnable {
    public final Service service;
    public final int kind;

    public ServiceTask(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Toast.makeText(service, service.getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
        }
    }
}
