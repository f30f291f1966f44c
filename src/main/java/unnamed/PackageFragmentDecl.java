package unnamed;

/**
 * A declared package fragment.
 */
public interface PackageFragmentDecl {
}
