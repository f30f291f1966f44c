/*
 * Holds a value string and a response body; the constructor also looks up the Content-Range
 * header.
 */
package unnamed;

public final class ContentRange {
    public final String value;
    public final ResponsePayload body;

    public ContentRange(String value, HeaderMap headers, ResponsePayload body) {
        this.value = value;
        this.body = body;
        headers.get("Content-Range");
    }
}
