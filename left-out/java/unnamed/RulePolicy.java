/*
 * Contract for deciding whether a target matches and which rules apply to it.
 */
package unnamed;

public abstract class RulePolicy {
    public abstract boolean matches(Target target);

    public abstract cq[] rulesFor(Target target);
}
