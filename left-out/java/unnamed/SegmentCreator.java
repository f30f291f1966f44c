/*
 * Two-argument function object that builds a new Segment from a numeric id and the previous
 * Segment, reusing the previous segment's channel.
 */
package unnamed;

public final class SegmentCreator extends MethodReference implements BinaryFunction {
    public static final SegmentCreator INSTANCE = new SegmentCreator(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object id, Object previous) {
        long longValue = ((Number) id).longValue();
        // A null previous throws NullPointerException when its channel is read. The id may be any
        // Number and is taken as a long.
        Segment prev = (Segment) previous;
        Segment initial = ChannelSegments.initialSegment;
        return new Segment(longValue, prev, prev.channel, 0);
    }

    public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
