/*
 * Provides a shared instance and a StateSpec built from Jsr305State.DEFAULT.
 */
package unnamed;

public final class DefaultInstances {
   public static final DefaultInstances INSTANCE = new DefaultInstances();
   public static final StateSpec DEFAULT_SPEC = new StateSpec(Jsr305State.DEFAULT);
}
