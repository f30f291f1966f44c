/*
 * Supplies an Action together with whether it is enabled.
 */
package unnamed;

public interface ActionSource
{
    Action getAction();
    boolean isEnabled();
}
