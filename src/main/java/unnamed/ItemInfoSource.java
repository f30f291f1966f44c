/*
 * Looks up an item's label, locked flag and description by index.
 */
package unnamed;

public interface ItemInfoSource {
    String getLabel(int index);
    boolean isLocked(int index);
    String getDescription(int index);
}
