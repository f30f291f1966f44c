package unnamed;

/**
 * An annotation as AnnotationHolder passes it on.
 */
public interface AnnotationInfo {
}
