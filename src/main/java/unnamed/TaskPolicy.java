package unnamed;

/**
 * A policy for tasks; its subclasses give all of its behaviour.
 */
public abstract class TaskPolicy {
}
