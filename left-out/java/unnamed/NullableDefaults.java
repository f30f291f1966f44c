/*
 * Holds four shared NullabilitySpec constants: the false and the true flag, each paired once with
 * no qualifiers and once with the standard qualifier set.
 */
package unnamed;

public abstract class NullableDefaults {
    public static final NullabilitySpec FALSE_DEFAULT = new NullabilitySpec(null, false);
    public static final NullabilitySpec TRUE_DEFAULT = new NullabilitySpec(null, true);
    public static final NullabilitySpec FALSE_WITH_TYPE;
    public static final NullabilitySpec TRUE_WITH_TYPE;

    static {
        QualifierSet qualifiers = QualifierSet.STANDARD;
        FALSE_WITH_TYPE = new NullabilitySpec(qualifiers, false);
        TRUE_WITH_TYPE = new NullabilitySpec(qualifiers, true);
    }
}
