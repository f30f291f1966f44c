package unnamed;

/**
 * An HTTP client's request, response and send pipelines.
 */
public abstract class ClientCore {
    public HttpPipeline requestPipeline;
    public HttpPipeline responsePipeline;
    public HttpPipeline sendPipeline;
}
