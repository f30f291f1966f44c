/*
 * Singleton exclusion whose excludedKinds returns every kind bit in KindMasks.ALL except the
 * PRIMARY and SECONDARY bits.
 */
package unnamed;

public final class DefaultFlags extends KindExclusion {
    public static final int FLAGS;
    public static final DefaultFlags INSTANCE = new DefaultFlags();

    static {
        int all = KindMasks.ALL;
        int primary = KindMasks.PRIMARY;
        FLAGS = ~(KindMasks.SECONDARY | primary) & all;
    }

    @Override
    public final int excludedKinds() {
        return FLAGS;
    }
}
