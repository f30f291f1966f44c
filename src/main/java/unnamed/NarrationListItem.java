package unnamed;

/**
 * A row of the narration list.
 */
public interface NarrationListItem {
}
