package unnamed;

/**
 * A class reference that gives its Java class.
 */
public interface JavaClassRef {
    Class getJavaClass();
}
