package unnamed;

/**
 * The class a TypeContext describes.
 */
public interface ClassDescriptorData {
}
