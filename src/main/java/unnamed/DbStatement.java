package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A prepared statement. Arguments are bound by 1-based index; a query runs on its first step or
 * column lookup and each step moves to the next row, while any other statement runs once on step.
 */
public final class DbStatement {
    public final SupportSQLiteDatabase database;
    public final String sql;
    public final ArrayList<Object> arguments = new ArrayList<>();
    public Cursor cursor;

    public DbStatement(SupportSQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public void bindText(int index, String value) {
        bind(index, value);
    }

    public void bindLong(int index, long value) {
        bind(index, value);
    }

    public void bindDouble(int index, double value) {
        bind(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        bind(index, value);
    }

    private void bind(int index, Object value) {
        while (arguments.size() < index) {
            arguments.add(null);
        }
        arguments.set(index - 1, value);
    }

    public Cursor cursor() {
        if (cursor == null) {
            cursor = database.query(sql, arguments.toArray());
        }
        return cursor;
    }

    public boolean step() {
        String verb = sql.trim().toUpperCase(Locale.ROOT);
        if (!verb.startsWith("SELECT") && !verb.startsWith("WITH") && !verb.startsWith("PRAGMA")) {
            database.execSQL(sql, arguments.toArray());
            return false;
        }
        return cursor().moveToNext();
    }

    public String getText(int column) {
        return cursor().getString(column);
    }

    public long getLong(int column) {
        return cursor().getLong(column);
    }

    public double getDouble(int column) {
        return cursor().getDouble(column);
    }

    public byte[] getBlob(int column) {
        return cursor().getBlob(column);
    }

    /**
     * Rewinds a query: the next step runs it again with the same arguments.
     */
    public void reset() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

    public void close() {
        reset();
    }
}
