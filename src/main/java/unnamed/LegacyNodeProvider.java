package unnamed;

/**
 * Accessibility node provider below API 26, answering through its TypedHolder.
 */
public final class LegacyNodeProvider {
    public final TypedHolder compat;

    public LegacyNodeProvider(TypedHolder compat) {
        this.compat = compat;
    }
}
