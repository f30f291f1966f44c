package unnamed;

/**
 * The kind of a Frame, shown in its text.
 */
public interface FrameOpcode {
}
