package unnamed;

/**
 * PlayerViewModel's selection of a list position, handled as an AudioLoadEvent.
 */
public final class SelectedEvent extends AudioLoadEvent {
    public SelectedEvent(int position) {
        super(position);
    }
}
