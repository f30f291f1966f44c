package unnamed;

/**
 * A pipeline interceptor; kind picks which body runs.
 * It holds its captures only: no client runs it here.
 */
public final class PipelineStep {
    public final int arity;
    public final Object continuation;
    public final int kind;

    public PipelineStep(int arity, Object continuation, int kind) {
        this.arity = arity;
        this.continuation = continuation;
        this.kind = kind;
    }
}
