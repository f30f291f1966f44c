package unnamed;

import java.nio.charset.Charset;

/**
 * Decodes text responses, using fallback when the response names no charset.
 * It holds its captures only: no client runs it here.
 */
public final class ResponseCharsetStep {
    public final Charset fallback;
    public final Object continuation;

    public ResponseCharsetStep(Charset fallback, Object continuation) {
        this.fallback = fallback;
        this.continuation = continuation;
    }
}
