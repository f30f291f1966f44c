package unnamed;

/**
 * A property's declared getter.
 */
public interface GetterDecl extends FunctionDecl {
}
