package unnamed;

import android.os.Bundle;

/**
 * Logs an application exception event with its parameters to analytics.
 */
public interface AppExceptionLogger {
    void logAppException(Bundle bundle);
}
