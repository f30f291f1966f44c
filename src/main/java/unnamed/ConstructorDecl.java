package unnamed;

/**
 * A declared constructor.
 */
public interface ConstructorDecl extends FunctionDecl {
}
