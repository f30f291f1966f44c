/*
 * Shared static time fields for hours, minutes, seconds and a single digit, each built on a
 * TimeProvider wrapping a singleton property.
 */
package unnamed;

public abstract class TimeUnits {
    public static final TimeField hours = new TimeField(new TimeProvider(HourProperty.INSTANCE), 0, 23, null, 56);
    public static final TimeField minutes = new TimeField(new TimeProvider(MinuteProperty.INSTANCE), 0, 59, null, 56);
    public static final TimeField seconds = new TimeField(new TimeProvider(SecondProperty.INSTANCE), 0, 59, null, 40);
    public static final DigitField digits = new DigitField(new TimeProvider(DigitsProperty.INSTANCE), new fv(0, 9), 10);

    static {
        // Reading these two singletons makes their classes initialize whenever TimeUnits does; the
        // returned names are discarded.
        TimePeriodProperty.INSTANCE.getName();
        PeriodHourProperty.INSTANCE.getName();
    }
}
