/*
 * Decoder output buffer that holds a CueTimeline and shifts its times by offset. Queries subtract
 * offset from incoming times before delegating and add it to returned event times, so the delegate
 * works in its own time base. release returns the buffer to its owner. For kind 0 it is cleared
 * and put back on a BufferPoolDecoder's available list, reached through a DecoderReference. For
 * kind 1 it is handed to a FrameDecoder.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class OffsetTimeline extends DecodedBuffer implements CueTimeline {
    public CueTimeline delegate;
    public final int kind;
    public Object source;
    public long offset;

    /**
     * Kind 0 leaves source unset here; release expects it to hold a DecoderReference by the time
     * it is called.
     */
    public OffsetTimeline() {
        this.kind = 0;
    }

    public OffsetTimeline(FrameDecoder decoder) {
        this.kind = 1;
        this.source = decoder;
    }

    @Override
    public final int getNextEventIndex(long timeUs) {
        CueTimeline timeline = this.delegate;
        Objects.requireNonNull(timeline);
        // With offset 1000, a query at timeUs 5000 reaches the delegate as 4000.
        return timeline.getNextEventIndex(timeUs - this.offset);
    }

    @Override
    public final long getEventTime(int i) {
        CueTimeline timeline = this.delegate;
        Objects.requireNonNull(timeline);
        // An event the delegate places at 200 is reported at 1200 when offset is 1000.
        return timeline.getEventTime(i) + this.offset;
    }

    @Override
    public final List getCues(long timeUs) {
        CueTimeline timeline = this.delegate;
        Objects.requireNonNull(timeline);
        return timeline.getCues(timeUs - this.offset);
    }

    @Override
    public final void clear() {
        this.flags = 0;
        this.timeUs = 0L;
        this.skip = false;
        // Dropping the delegate makes every query method throw NullPointerException until a new
        // timeline is set.
        this.delegate = null;
    }

    @Override
    public final void release() {
        switch (this.kind) {
            case 0:
                DecoderReference reference = (DecoderReference) this.source;
                Objects.requireNonNull(reference);
                BufferPoolDecoder decoder = (BufferPoolDecoder) reference.target;
                Objects.requireNonNull(decoder);
                // The buffer is cleared before it goes back to the pool, so a reused buffer
                // carries no stale flags, time or timeline.
                clear();
                decoder.availableOutputBuffers.add(this);
                break;
            default:
                ((FrameDecoder) this.source).releaseOutputBuffer(this);
                break;
        }
    }

    @Override
    public final int getEventCount() {
        CueTimeline timeline = this.delegate;
        Objects.requireNonNull(timeline);
        return timeline.getEventCount();
    }
}
