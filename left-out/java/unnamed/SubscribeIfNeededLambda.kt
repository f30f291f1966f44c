package unnamed

import android.database.SQLException
import androidx.room.Transactor

class SubscribeIfNeededLambda(
    val replyRepo: ResultHelperHolder
) : suspend (Transactor) -> Set<Int> {
    override suspend fun invoke(connection: Transactor): Set<Int> {
        // Nothing is refreshed while a transaction is already open on this connection.
        if (connection.inTransaction()) return emptySet()
        return try {
            // IMMEDIATE takes the write lock at the start. An SQLException yields an empty set, so
            // no tables are reported invalidated.
            connection.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
                replyRepo.checkInvalidatedTables()
            }
        } catch (e: SQLException) {
            emptySet()
        }
    }
}
