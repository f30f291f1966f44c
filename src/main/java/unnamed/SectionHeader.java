package unnamed;

/**
 * A section's header row; all headers count as the same item.
 */
public class SectionHeader extends SectionItem {
}
