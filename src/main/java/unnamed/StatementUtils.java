package unnamed;

import androidx.room.util.CursorUtil;

/**
 * Column lookups on a prepared statement.
 */
public final class StatementUtils {
    public static int columnIndexOrThrow(DbStatement statement, String name) {
        return CursorUtil.getColumnIndexOrThrow(statement.cursor(), name);
    }
}
