package unnamed;

/**
 * Counts the rows the last statement on a connection changed.
 */
public final class WorkCounter {
    public static int changes(DbConnection connection) {
        DbStatement statement = connection.prepare("SELECT changes()");
        try {
            statement.step();
            return (int) statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
