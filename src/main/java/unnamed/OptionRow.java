package unnamed;

/**
 * A row of options in a list.
 */
public class OptionRow {
}
