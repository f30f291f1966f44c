/*
 * Builds four shared time field definitions once at class load: an hour field plus month,
 * day-of-month and day-of-week fields bounded 1–12, 1–31 and 1–7.
 */
package unnamed;

public abstract class CronFields {
    public static final DigitField hourField;
    public static final TimeField monthField;
    public static final TimeField dayOfMonthField;
    public static final TimeField dayOfWeekField;

    static {
        hourField = new DigitField(new TimeProvider(HourAccessor.INSTANCE), null, 14);

        monthField = new TimeField(new TimeProvider(MonthAccessor.INSTANCE), 1, 12, null, 56);
        dayOfMonthField = new TimeField(new TimeProvider(DayOfMonthAccessor.INSTANCE), 1, 31, null, 56);
        dayOfWeekField = new TimeField(new TimeProvider(DayOfWeekAccessor.INSTANCE), 1, 7, null, 56);
    }
}
