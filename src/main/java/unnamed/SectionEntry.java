package unnamed;

/**
 * An entry row, known by its key.
 */
public class SectionEntry extends SectionItem {
    public final String key;

    public SectionEntry(String key) {
        this.key = key;
    }
}
