package unnamed;

/**
 * A component base that EmptyBase takes as it is.
 */
public class BaseComponent {
}
