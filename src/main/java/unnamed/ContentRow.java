package unnamed;

/**
 * A row of content in a list.
 */
public class ContentRow {
}
