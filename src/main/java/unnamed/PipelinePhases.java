package unnamed;

/**
 * Pipeline phases the client plugins intercept.
 */
public final class PipelinePhases {
    public static final Object SEND_PHASE = "Send";
    public static final Object RENDER_PHASE = "Render";
    public static final Object PARSE_PHASE = "Parse";
}
