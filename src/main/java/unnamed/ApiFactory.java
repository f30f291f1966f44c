/*
 * Builds a single Retrofit instance during construction from the app's HTTP client and base URL.
 * The given converter and call adapter factories are added in list order, and Retrofit consults
 * them in the order they were added.
 */
package unnamed;

import java.util.List;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The app's API client factory: Retrofit, built on the app's HTTP client and base address with
 * the given converter and call adapter factories.
 */
public final class ApiFactory {
    public final HttpClient client;
    public final WebAddress baseUrl;
    public final List<?> converterFactories;
    public final List<?> callAdapterFactories;
    public final Retrofit retrofit;

    public ApiFactory(HttpClient client, WebAddress baseUrl, List<?> converterFactories, List<?> callAdapterFactories) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        Retrofit.Builder builder = new Retrofit.Builder().client(client.delegate).baseUrl(baseUrl.url);
        for (Object factory : converterFactories) {
            // Only Converter.Factory entries are added. Other objects in the list and any
            // CoreConverters are skipped without error.
            if (factory instanceof Converter.Factory && !(factory instanceof CoreConverters)) {
                builder.addConverterFactory((Converter.Factory) factory);
            }
        }
        for (Object factory : callAdapterFactories) {
            // Call adapter entries are cast without a check, so an element that is not a
            // CallAdapter.Factory throws ClassCastException here, during construction.
            builder.addCallAdapterFactory((CallAdapter.Factory) factory);
        }
        this.retrofit = builder.build();
    }
}
