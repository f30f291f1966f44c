package unnamed;

/**
 * A declared module.
 */
public interface ModuleDecl {
}
