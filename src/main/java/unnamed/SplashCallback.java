package unnamed;

import org.json.JSONObject;

/**
 * The splash screen's deep-link session callback (kind 16): keeps the link parameters of the last
 * session start, or its error.
 */
public final class SplashCallback implements SessionManager.InitListener {
    public final int kind;
    public JSONObject lastParams;
    public String lastError;

    public SplashCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitFinished(JSONObject params, String error) {
        lastParams = params;
        lastError = error;
    }
}
