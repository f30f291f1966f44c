package unnamed;

/**
 * Received content, read through its holder (a TypedHolder of kind 18).
 */
public final class ContentInfoData {
    public final TypedHolder compat;

    public ContentInfoData(TypedHolder compat) {
        this.compat = compat;
    }
}
