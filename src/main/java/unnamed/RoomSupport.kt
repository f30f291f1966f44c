package unnamed

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/** Room's database builder (Room.databaseBuilder). */
object DatabaseFactory {
    @JvmStatic
    fun <T : RoomDatabase> builderFor(context: Context, klass: Class<T>, name: String): DatabaseBuilder =
        DatabaseBuilder(Room.databaseBuilder(context, klass, name))
}

/**
 * RoomDatabase.Builder with its options as fields: queries on the main thread, whether a missing
 * migration is an error, and whether a downgrade may recreate the database.
 */
class DatabaseBuilder(private val builder: RoomDatabase.Builder<out RoomDatabase>) {
    @JvmField
    var mainThreadQueries = false

    @JvmField
    var migrationRequired = true

    @JvmField
    var destructiveOnDowngrade = false

    fun addMigration(migration: Migration) {
        builder.addMigrations(migration)
    }

    fun build(): RoomDatabase {
        if (mainThreadQueries) builder.allowMainThreadQueries()
        if (!migrationRequired) builder.fallbackToDestructiveMigration()
        if (destructiveOnDowngrade) builder.fallbackToDestructiveMigrationOnDowngrade()
        return builder.build()
    }
}

/** A query's results, re-read each time one of its tables changes. */
interface FlowChannel<T> : Flow<T>

/** Room's coroutine helpers (CoroutinesRoom), running DAO bodies on a DbConnection. */
object DatabaseRunner {
    /**
     * Runs block with a connection on the IO dispatcher, in a transaction when asked, as a
     * suspending call of the caller's continuation.
     */
    @JvmStatic
    fun execute(continuation: Continuation<Any?>, block: (Any?) -> Any?, database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? {
        val body: suspend () -> Any? = { withContext(Dispatchers.IO) { run(database, inTransaction, block) } }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    internal fun run(database: RoomDatabase, inTransaction: Boolean, block: (Any?) -> Any?): Any? {
        val connection = DbConnection(database.openHelper.writableDatabase)
        return if (inTransaction) database.runInTransaction(Callable { block(connection) }) else block(connection)
    }
}

object FlowBuilder {
    /** A flow of block's result: read once, then again after each change to one of tables. */
    @JvmStatic
    fun createFlow(database: RoomDatabase, inTransaction: Boolean, tables: Array<String>, block: (Any?) -> Any?): FlowChannel<Any?> {
        val results = flow {
            val changes = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(tables) {
                override fun onInvalidated(tables: Set<String>) {
                    changes.trySend(Unit)
                }
            }
            changes.trySend(Unit)
            database.invalidationTracker.addObserver(observer)
            try {
                for (change in changes) {
                    emit(DatabaseRunner.run(database, inTransaction, block))
                }
            } finally {
                database.invalidationTracker.removeObserver(observer)
            }
        }.flowOn(Dispatchers.IO)
        return object : FlowChannel<Any?>, Flow<Any?> by results {}
    }
}
