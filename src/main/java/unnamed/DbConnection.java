package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * An open database connection that prepares statements, the form the DAO queries run on.
 */
public final class DbConnection {
    public final SupportSQLiteDatabase database;

    public DbConnection(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public DbStatement prepare(String sql) {
        return new DbStatement(database, sql);
    }
}
