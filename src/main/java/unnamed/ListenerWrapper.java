package unnamed;

/**
 * The form in which a MeasurementListener is handed to the measurement service.
 */
public final class ListenerWrapper {
    public final MeasurementListener listener;

    public ListenerWrapper(MeasurementListener listener) {
        this.listener = listener;
    }
}
