package unnamed;

/**
 * Accessibility node provider for API 26 and above, answering through its TypedHolder.
 */
public final class ModernNodeProvider {
    public final TypedHolder compat;

    public ModernNodeProvider(TypedHolder compat) {
        this.compat = compat;
    }
}
