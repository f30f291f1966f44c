package unnamed;

/**
 * A row of a sectioned list: a SectionHeader or a SectionEntry.
 */
public abstract class SectionItem {
}
