package unnamed;

/**
 * Where the Kotlin references of classes come from.
 */
public final class ClassLookup {
    public static final ClassResolver factory = ClassResolver.instance;

    private ClassLookup() {
    }
}
