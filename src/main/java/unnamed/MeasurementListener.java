package unnamed;

/**
 * Listens to measurement events.
 */
public interface MeasurementListener {
}
