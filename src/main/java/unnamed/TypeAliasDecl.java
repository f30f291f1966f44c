package unnamed;

/**
 * A declared type alias.
 */
public interface TypeAliasDecl {
}
