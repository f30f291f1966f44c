package unnamed;

/**
 * Keeps per-day usage marks; each mark is a day stamp.
 */
public abstract class DailyUsageStore {
    public static PrefKey countKey;

    public abstract String dayStamp(long timeMillis);
}
