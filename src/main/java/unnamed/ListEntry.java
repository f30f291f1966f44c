package unnamed;

/**
 * A list row around an item known by its id.
 */
public class ListEntry {
    public final Item item;

    public ListEntry(Item item) {
        this.item = item;
    }

    /** An item with an id. */
    public interface Item {
        long getId();
    }
}
