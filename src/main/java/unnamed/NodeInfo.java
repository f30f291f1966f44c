package unnamed;

/**
 * Accessibility information about one virtual view.
 */
public class NodeInfo {
}
