/*
 * Builds one OkHttpClient from an HttpClientBuilder's millisecond timeouts and optional TLS
 * settings, then hands every new call to it, so it serves anywhere a Call.Factory is expected.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's HTTP client: OkHttp's OkHttpClient built from an HttpClientBuilder.
 */
public final class HttpClient implements Call.Factory {
    public final OkHttpClient delegate;

    public HttpClient(HttpClientBuilder builder) {
        OkHttpClient.Builder okHttp = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS);
        // Custom TLS is applied only when both the socket factory and the trust manager are set;
        // otherwise OkHttp keeps its default TLS.
        if (builder.socketFactory != null && builder.trustManager != null) {
            okHttp.sslSocketFactory(builder.socketFactory, builder.trustManager);
        }
        this.delegate = okHttp.build();
    }

    @Override
    public Call newCall(Request request) {
        return delegate.newCall(request);
    }
}
