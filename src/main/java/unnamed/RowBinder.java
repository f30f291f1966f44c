package unnamed;

/**
 * Binds a row as the primary or the secondary one.
 */
public interface RowBinder {
    Object bindPrimary(RowData row);

    Object bindSecondary(RowData row);
}
