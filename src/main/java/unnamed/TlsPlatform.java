package unnamed;

import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;

/**
 * The TLS platform (OkHttp's Platform) that cleans certificate chains for a trust manager.
 */
public final class TlsPlatform {
    public static final TlsPlatform current = new TlsPlatform();

    public Object chainCleanerFor(X509TrustManager trustManager) {
        return Platform.Companion.get().buildCertificateChainCleaner(trustManager);
    }
}
