package unnamed;

import android.os.Bundle;

/**
 * Receives each analytics event with its parameters.
 */
public interface AnalyticsEventSink {
    void onEvent(String name, Bundle params);
}
