/*
 * Runnable that, when run, sends one sample event through the owner's EventCollector, carrying the
 * stored index and time range. The event time is built against the last item of the collector's
 * queue tracker, or against null when that item list is empty.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final CollectorHolder owner;
    public final int index;
    public final long startTime;
    public final long endTime;

    public DispatchTask(CollectorHolder owner, int i, long j, long j2) {
        this.owner = owner;
        this.index = i;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventCollector collector = this.owner.collector;
        QueueTracker tracker = collector.queueTracker;
        EventTime eventTime = collector.createEventTime(((ItemList) tracker.items).isEmpty() ? null : (PeriodId) TextReader.last((ItemList) tracker.items));
        collector.sendEvent(eventTime, 1006, new SampleEvent(eventTime, this.index, this.startTime, this.endTime));
    }
}
