package unnamed;

import java.nio.charset.Charset;

/**
 * Sets the Accept-Charset header and encodes text bodies with the request charset.
 * It holds its captures only: no client runs it here.
 */
public final class AcceptCharsetStep {
    public final String acceptCharset;
    public final Charset requestCharset;
    public final Object continuation;

    public AcceptCharsetStep(String acceptCharset, Charset requestCharset, Object continuation) {
        this.acceptCharset = acceptCharset;
        this.requestCharset = requestCharset;
        this.continuation = continuation;
    }
}
