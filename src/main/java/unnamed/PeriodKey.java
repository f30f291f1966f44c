package unnamed;

/**
 * The period a PlaybackPosition starts from.
 */
public interface PeriodKey {
}
