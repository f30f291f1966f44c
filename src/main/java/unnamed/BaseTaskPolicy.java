/*
 * Abstract TaskPolicy subclass that declares no members of its own.
 */
package unnamed;

public abstract class BaseTaskPolicy extends TaskPolicy {
}
