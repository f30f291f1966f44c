/*
 * Pairs a class with its source; equality and hashing use only the class, so entries with the same
 * class but different sources are equal.
 */
package unnamed;

public final class ClassFileEntry {
    public final Class clazz;
    public final ClassSource source;

    public ClassFileEntry(final Class clazz, final ClassSource source) {
        super();
        this.clazz = clazz;
        this.source = source;
    }

    public final String getResourcePath() {
        // Example: a.b.Outer$Inner becomes a/b/Outer$Inner.class.
        return this.clazz.getName().replace('.', '/') + ".class";
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ClassFileEntry && ObjectUtils.areEqual(this.clazz, ((ClassFileEntry) o).clazz);
    }

    @Override
    public final int hashCode() {
        return this.clazz.hashCode();
    }

    @Override
    public final String toString() {
        return ClassFileEntry.class.getName() + ": " + this.clazz;
    }
}
