package unnamed;

/**
 * A property's declared setter.
 */
public interface SetterDecl extends FunctionDecl {
}
