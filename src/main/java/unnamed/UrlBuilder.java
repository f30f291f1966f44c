package unnamed;

import okhttp3.HttpUrl;

/**
 * Builds a WebAddress (OkHttp's HttpUrl.Builder): an absolute URL, or one relative to a base.
 */
public final class UrlBuilder {
    private HttpUrl url;

    /** Throws IllegalArgumentException when the address cannot be parsed. */
    public void parse(WebAddress base, String input) {
        HttpUrl parsed = base != null ? base.url.resolve(input) : HttpUrl.parse(input);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        this.url = parsed;
    }

    public WebAddress build() {
        return new WebAddress(url);
    }
}
