/*
 * Enum of three change actions: no operation, add and remove.
 */
package unnamed;

public enum ChangeAction {
    NO_OP,
    ADD,
    REMOVE
}
