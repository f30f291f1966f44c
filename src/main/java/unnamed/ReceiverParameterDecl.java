package unnamed;

/**
 * A declared receiver parameter.
 */
public interface ReceiverParameterDecl {
}
