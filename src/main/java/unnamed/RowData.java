package unnamed;

/**
 * A row that a RowBinder binds.
 */
public interface RowData {
}
