package unnamed;

/**
 * A declared type parameter.
 */
public interface TypeParameterDecl {
}
