package unnamed;

/**
 * The sleep timer's state: whether it is being set, and when it ends (wall-clock milliseconds).
 */
public final class SleepTimerUpdateEvent {
    public final boolean isActive;
    public final long endTime;

    public SleepTimerUpdateEvent(boolean isActive, long endTime) {
        this.isActive = isActive;
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return "SleepTimerUpdateEvent(isActive=" + isActive + ", endTime=" + endTime + ")";
    }
}
