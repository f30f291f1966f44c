/*
 * Declares measurement feature flags read through a content URI. Only the session-stitching token
 * flag, default false, is kept in a field; the link flag, default true, is created but not stored.
 */
package unnamed;

import android.net.Uri;

public final class SessionStitchingFlags implements SessionStitchingConfig {
    public static final FeatureFlag sessionStitchingTokenEnabled;

    static {
        Uri uri = FlagUris.contentUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        sessionStitchingTokenEnabled = factory.booleanFlag("measurement.session_stitching_token_enabled", false);
        factory.booleanFlag("measurement.link_sst_to_sid", true);
    }
}
