/*
 * Immutable holder that pairs a class descriptor with a type parameter table and an integer index.
 */
package unnamed;

public final class TypeContext {
    public final ClassDescriptorData classDescriptor;
    public final TypeParameterTable typeParameterVersions;
    public final int index;

    public TypeContext(ClassDescriptorData classDescriptor, TypeParameterTable typeParameterVersions, int index) {
        this.classDescriptor = classDescriptor;
        this.typeParameterVersions = typeParameterVersions;
        this.index = index;
    }
}
