package unnamed;

/**
 * A one-time event that a view model sends to its screen (such as ShowToastMessage).
 */
public abstract class UiEvent {
}
