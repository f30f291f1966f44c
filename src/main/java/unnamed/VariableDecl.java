package unnamed;

/**
 * A declared local variable or value parameter.
 */
public interface VariableDecl {
}
