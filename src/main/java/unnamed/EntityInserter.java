package unnamed;

/**
 * Inserts one entity through an open connection.
 */
public interface EntityInserter {
    void insert(DbConnection connection, Object entity);
}
