package unnamed;

/**
 * The type parameter versions a TypeContext carries.
 */
public interface TypeParameterTable {
}
