package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told the outcome of binding a remote service.
 */
public interface ConnectionReportListener {
    void onReportServiceBinding(ConnectionResult result);
}
