package unnamed;

/**
 * The request a Transition2 checks and acts on when entered or left.
 */
public interface StepRequest {
}
