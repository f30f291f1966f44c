/*
 * A PlayerScreenEvent with no fields, shared as the one INSTANCE.
 */
package unnamed;

public final class FocusPlacementEvent extends PlayerScreenEvent {
    public static final FocusPlacementEvent INSTANCE = new FocusPlacementEvent();
}
