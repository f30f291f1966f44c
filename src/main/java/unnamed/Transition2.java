/*
 * Contract for a step in a chain: checks and hooks for enter, continue and exit, a settled flag,
 * and the next step.
 */
package unnamed;

public interface Transition2 {
    boolean isSettled();

    boolean canEnter(StepRequest state);

    boolean canExit(StepRequest state);

    void onEnter(StepRequest state);

    boolean canContinue(StepRequest state);

    void onExit(StepRequest state);

    Transition2 next();
}
