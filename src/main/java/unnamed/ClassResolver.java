package unnamed;

/**
 * Gives the Kotlin reference of a Java class (Kotlin's Reflection.getOrCreateKotlinClass).
 */
public final class ClassResolver {
    public static final ClassResolver instance = new ClassResolver();

    public KotlinClassRef kotlinClass(Class javaClass) {
        return new KotlinClassRef(javaClass);
    }

    public KotlinClassRef lookup(Class javaClass) {
        return kotlinClass(javaClass);
    }
}
