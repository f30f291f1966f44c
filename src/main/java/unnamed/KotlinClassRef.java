package unnamed;

/**
 * A class as Kotlin refers to it (its KClass): the Java class and its qualified name.
 */
public final class KotlinClassRef {
    public final Class javaClass;

    public KotlinClassRef(Class javaClass) {
        this.javaClass = javaClass;
    }

    /** The canonical name, or null for local and anonymous classes. */
    public String qualifiedName() {
        return javaClass.getCanonicalName();
    }

    public String getQualifiedName() {
        return qualifiedName();
    }
}
