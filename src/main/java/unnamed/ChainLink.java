package unnamed;

/**
 * A link that a ChainNode keeps as its view and its tail.
 */
public interface ChainLink {
}
