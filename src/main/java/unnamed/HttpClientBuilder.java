package unnamed;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The settings of an HttpClient (OkHttp's OkHttpClient.Builder): timeouts in milliseconds and the
 * TLS set-up.
 */
public final class HttpClientBuilder {
    public int connectTimeout = 10_000;
    public int readTimeout = 10_000;
    public int writeTimeout = 10_000;
    public SSLSocketFactory socketFactory;
    public X509TrustManager trustManager;
    public Object chainCleaner;
    /** State derived from the TLS set-up; cleared when that changes. */
    public Object cachedState;
}
