package unnamed;

/**
 * A declared function.
 */
public interface FunctionDecl {
    /**
     * The JVM name and descriptor, such as "plus(I)I".
     */
    String signature();
}
