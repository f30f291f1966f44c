/*
 * Holds one shared EmptyObject instance, created when the class loads.
 */
package unnamed;

public abstract class Defaults {
    public static final EmptyObject EMPTY = new EmptyObject();
}
