package unnamed;

import java.util.ArrayList;

import okhttp3.HttpUrl;

/**
 * A parsed web address (OkHttp's HttpUrl) and its path segments ("" for a trailing slash).
 */
public final class WebAddress {
    public final HttpUrl url;
    public final ArrayList<String> pathSegments;

    public WebAddress(HttpUrl url) {
        this.url = url;
        this.pathSegments = new ArrayList<>(url.pathSegments());
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
