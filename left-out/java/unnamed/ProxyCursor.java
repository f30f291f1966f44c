/*
 * Puts two kinds of statement behind one StatementBase API, and the constructor used decides
 * which. Mode 0 wraps a prepared SqliteStatement and passes every call through. Its next() also
 * records on the connection whether the first column reports WAL journaling. Mode 1 has the
 * connection compile the SQL into a CompiledStatement: binding goes through, next() executes it
 * and reports no row, column reads fail with a "no row" error, and close marks the object closed.
 * Each method switches on mode and casts delegate to match.
 */
package unnamed;

import java.io.IOException;

public final class ProxyCursor extends StatementBase {

    /**
     * 0 when delegate is a SqliteStatement, 1 when it is a CompiledStatement; only the
     * constructors set it.
     */
    public final int mode;

    /**
     * Owned by this object: close() closes it in either mode.
     */
    public final AutoCloseable delegate;

    @Override
    public final byte[] getBlob(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getBlob(i);
            default:
                // throwIfClosed runs before the no-row error, so its check takes precedence. throw
                // null only ends the branch without a return value; it would raise a
                // NullPointerException only if throwSqliteException returned.
                throwIfClosed();
                ObjectUtils.throwSqliteException(21, "no row");
                throw null;
        }
    }

    @Override
    public final double getDouble(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getDouble(i);
            default:
                throwIfClosed();
                ObjectUtils.throwSqliteException(21, "no row");
                throw null;
        }
    }

    @Override
    public final long getLong(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getLong(i);
            default:
                throwIfClosed();
                ObjectUtils.throwSqliteException(21, "no row");
                throw null;
        }
    }

    /**
     * Mode 0 constructor: takes an already prepared statement and forwards its reading and binding
     * calls unchanged.
     */
    public ProxyCursor(DatabaseConnection connection, String sql, SqliteStatement statement) {
        super(connection, sql);
        this.mode = 0;
        this.delegate = statement;
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).close();
                return;
            default:
                ((CompiledStatement) this.delegate).close();
                // Only mode 1 sets closed here; in mode 0, isClosed asks the wrapped statement
                // instead.
                this.closed = true;
                return;
        }
    }

    @Override
    public final void bindNull(int i) {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).bindNull(i);
                return;
            default:
                // In mode 1, throwIfClosed rejects binding before the call reaches the compiled
                // statement.
                throwIfClosed();
                ((CompiledStatement) this.delegate).bindNull(i);
                return;
        }
    }

    @Override
    public final void bindDouble(int i, double d) {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).bindDouble(i, d);
                return;
            default:
                throwIfClosed();
                ((CompiledStatement) this.delegate).bindDouble(i, d);
                return;
        }
    }

    @Override
    public final void bindString(int i, String str) {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).bindString(i, str);
                return;
            default:
                throwIfClosed();
                ((CompiledStatement) this.delegate).bindString(i, str);
                return;
        }
    }

    @Override
    public boolean isClosed() {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).isClosed();
            default:
                return super.isClosed();
        }
    }

    @Override
    public final void bindLong(int i, long j) {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).bindLong(i, j);
                return;
            default:
                throwIfClosed();
                ((CompiledStatement) this.delegate).bindLong(i, j);
                return;
        }
    }

    @Override
    public final void clearBindings() {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).clearBindings();
                return;
            default:
                throwIfClosed();
                ((CompiledStatement) this.delegate).clearBindings();
                return;
        }
    }

    /**
     * The array comes before the index here, unlike in the other bind methods.
     */
    @Override
    public final void bindBlob(byte[] bytes, int i) {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).bindBlob(bytes, i);
                return;
            default:
                throwIfClosed();
                ((CompiledStatement) this.delegate).bindBlob(bytes, i);
                return;
        }
    }

    @Override
    public final boolean isNull(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).isNull(i);
            default:
                throwIfClosed();
                ObjectUtils.throwSqliteException(21, "no row");
                throw null;
        }
    }

    @Override
    public final String getString(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getString(i);
            default:
                throwIfClosed();
                ObjectUtils.throwSqliteException(21, "no row");
                throw null;
        }
    }

    @Override
    public void reset() {
        switch (this.mode) {
            case 0:
                ((SqliteStatement) this.delegate).reset();
                return;
            default:
                // Mode 1 leaves reset to StatementBase rather than to the compiled statement.
                super.reset();
                return;
        }
    }

    @Override
    public final boolean next() {
        switch (this.mode) {
            case 0:
                SqliteStatement statement = (SqliteStatement) this.delegate;
                boolean hasRow = statement.next();
                // The first column reports the journal mode
                boolean isWal = hasRow && "wal".equalsIgnoreCase(statement.getString(0));
                // Every call updates the connection, including one that finds no row. A row
                // reading "WAL" marks WAL enabled through the case-insensitive match, while
                // "delete" or no row marks it disabled.
                DatabaseConnection connection = this.connection;
                if (isWal) {
                    connection.markWalEnabled();
                } else {
                    connection.markWalDisabled();
                }
                return hasRow;
            default:
                throwIfClosed();
                ((CompiledStatement) this.delegate).execute();
                return false;
        }
    }

    @Override
    public final String getColumnName(int i) {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getColumnName(i);
            default:
                throwIfClosed();
                ObjectUtils.throwSqliteException(21, "no row");
                throw null;
        }
    }

    @Override
    public final int getColumnCount() {
        switch (this.mode) {
            case 0:
                return ((SqliteStatement) this.delegate).getColumnCount();
            default:
                // Reports zero columns, matching a statement that produces no rows; a closed
                // statement throws first.
                throwIfClosed();
                return 0;
        }
    }

    /**
     * Mode 1 constructor: the connection compiles the SQL at construction, and this object then
     * owns the compiled statement.
     */
    public ProxyCursor(DatabaseConnection connection, String sql) {
        super(connection, sql);
        this.mode = 1;
        this.delegate = connection.compileStatement(sql);
    }
}
