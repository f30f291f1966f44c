// Stand-in for Play Services' ApiException (not served): a failure carrying its Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }
}
