/*
 * Runs the SQL for favourites and breathing tags against a DbConnection. runStatement prepares,
 * binds and steps one statement, then reads SELECT changes() on the same connection to report how
 * many rows changed. The adapter classes pick their SQL by an int kind fixed at construction. The
 * Invokable write classes call an IxrariaDaoImpl's adapters with the connection passed to invoke.
 * NameQuery reads one row back into an entity, or null.
 */
package unnamed

import app.ixraria.model.BreathingTag
import app.ixraria.roomdb.FavoriteNarrationIdTable
import app.ixraria.roomdb.FavoriteSoundsScapeIdTable
import app.ixraria.roomdb.FavoriteVideoTable

// The statements of IxrariaDaoImpl, as Room's generated insert, delete and update adapters and
// query bodies would run them on a DbConnection. Values are always bound as parameters.

private fun DbConnection.runStatement(sql: String, bind: (DbStatement) -> Unit): Int {
    // The write is closed in a finally before changes() is queried. SQLite's changes() reports
    // rows touched by the most recent INSERT, UPDATE or DELETE on this connection, so it must run
    // on the same connection right after the write.
    val statement = prepare(sql)
    try {
        bind(statement)
        // A single step runs the whole write, and its row flag is not used because these
        // statements return no rows.
        statement.step()
    } finally {
        statement.close()
    }
    val changes = prepare("SELECT changes()")
    try {
        // Gives 0 if changes() returns no row. For example, deleting an existing key reports 1 and
        // deleting a missing key reports 0.
        return if (changes.step()) changes.getLong(0).toInt() else 0
    } finally {
        changes.close()
    }
}

/**
 * Positions 1 to 9 follow the column order of the breathing-tag INSERT and the SET list of the
 * UPDATE, so both statements share this binder. The four timings are widened to double and the
 * flag is stored as 1 or 0.
 */
private fun bindTag(statement: DbStatement, tag: BreathingTag) {
    statement.bindLong(1, tag.id)
    statement.bindText(2, tag.name)
    statement.bindDouble(3, tag.inhale.toDouble())
    statement.bindDouble(4, tag.inhalehold.toDouble())
    statement.bindDouble(5, tag.exhale.toDouble())
    statement.bindDouble(6, tag.exhalehold.toDouble())
    statement.bindText(7, tag.cycles)
    statement.bindLong(8, if (tag.isBreathingPattern) 1L else 0L)
    statement.bindText(9, tag.breathingDescription)
}

/**
 * An insert adapter: kind 1 favourite videos, 2 favourite narrations, 3 favourite soundscapes,
 * 4 breathing tags (id 0 gets a new id).
 */
class BindingStatementFactory(@JvmField val kind: Int) {
    fun insert(connection: DbConnection, entity: Any) {
        // The row count from runStatement is dropped here. Any kind other than 1 to 3 is treated
        // as a breathing tag. Its INSERT OR ABORT fails on a duplicate key, and nullif(?, 0)
        // stores NULL instead of an id of 0.
        when (kind) {
            // OR REPLACE means saving an id that already exists overwrites its row instead of
            // failing.
            1 -> connection.runStatement("INSERT OR REPLACE INTO `video_tbl` (`id`,`content`) VALUES (?,?)") {
                val video = entity as FavoriteVideoTable
                it.bindText(1, video.id)
                it.bindText(2, video.content)
            }
            2 -> connection.runStatement("INSERT OR REPLACE INTO `narration_tbl` (`narrationId`) VALUES (?)") {
                it.bindText(1, (entity as FavoriteNarrationIdTable).narrationId)
            }
            3 -> connection.runStatement("INSERT OR REPLACE INTO `sounds_scape_tbl` (`soundsScapeId`) VALUES (?)") {
                it.bindText(1, (entity as FavoriteSoundsScapeIdTable).soundsScapeId)
            }
            else -> connection.runStatement(
                "INSERT OR ABORT INTO `breathingtag_tbl` (`breathingID`,`name`,`inhale`,`inhalehold`,`exhale`,`exhalehold`," +
                    "`cycles`,`isBreathingPattern`,`breathingDescription`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
            ) { bindTag(it, entity as BreathingTag) }
        }
    }
}

/**
 * A delete adapter by primary key: kind 0 favourite narrations, 1 favourite videos, 2 favourite
 * soundscapes, 3 breathing tags; kind 4 updates a breathing tag. handle gives the rows changed.
 */
class DeleteAdapter(@JvmField val kind: Int) {
    /**
     * Kinds 0 to 3 delete the row matching the entity's key and return how many rows went. Any
     * other kind runs the breathing-tag UPDATE.
     */
    fun handle(connection: DbConnection, entity: Any): Int = when (kind) {
        0 -> connection.runStatement("DELETE FROM `narration_tbl` WHERE `narrationId` = ?") {
            it.bindText(1, (entity as FavoriteNarrationIdTable).narrationId)
        }
        1 -> connection.runStatement("DELETE FROM `video_tbl` WHERE `id` = ?") {
            it.bindText(1, (entity as FavoriteVideoTable).id)
        }
        2 -> connection.runStatement("DELETE FROM `sounds_scape_tbl` WHERE `soundsScapeId` = ?") {
            it.bindText(1, (entity as FavoriteSoundsScapeIdTable).soundsScapeId)
        }
        3 -> connection.runStatement("DELETE FROM `breathingtag_tbl` WHERE `breathingID` = ?") {
            it.bindLong(1, (entity as BreathingTag).id)
        }
        else -> connection.runStatement(
            "UPDATE OR ABORT `breathingtag_tbl` SET `breathingID` = ?,`name` = ?,`inhale` = ?,`inhalehold` = ?,`exhale` = ?," +
                "`exhalehold` = ?,`cycles` = ?,`isBreathingPattern` = ?,`breathingDescription` = ? WHERE `breathingID` = ?"
        ) {
            val tag = entity as BreathingTag
            bindTag(it, tag)
            // Position 10 is the WHERE key. Position 1 sets breathingID to the same id, so the key
            // itself never changes.
            it.bindLong(10, tag.id)
        }
    }
}

/**
 * A lookup by id: kind 4 a favourite narration, 5 a favourite video, any other (6) a favourite
 * soundscape; null when there is none.
 */
class NameQuery(@JvmField val name: String, @JvmField val kind: Int) : Invokable {
    override fun invoke(connection: Any?): Any? {
        // The kind chooses both the table queried and the entity built below. Any kind other than
        // 4 or 5 reads soundscapes.
        val sql = when (kind) {
            4 -> "SELECT * FROM narration_tbl WHERE narrationId = ?"
            5 -> "SELECT * FROM video_tbl WHERE id = ?"
            else -> "SELECT * FROM sounds_scape_tbl WHERE soundsScapeId = ?"
        }
        val statement = (connection as DbConnection).prepare(sql)
        try {
            statement.bindText(1, name)
            // Only the first matching row is read, and no match gives null.
            if (!statement.step()) return null
            return when (kind) {
                4 -> FavoriteNarrationIdTable().also {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter.
                    it.narrationId = statement.getText(StatementUtils.columnIndexOrThrow(statement, "narrationId"))
                }
                5 -> FavoriteVideoTable(
                    statement.getText(StatementUtils.columnIndexOrThrow(statement, "id")),
                    statement.getText(StatementUtils.columnIndexOrThrow(statement, "content"))
                )
                else -> FavoriteSoundsScapeIdTable(statement.getText(StatementUtils.columnIndexOrThrow(statement, "soundsScapeId")))
            }
        } finally {
            // Runs on every path, including the early null return and a failing read.
            statement.close()
        }
    }
}

/** Saves (kind 0) or deletes (kind 1) a favourite video. */
class FavoriteVideoWrite(private val dao: IxrariaDaoImpl, private val video: FavoriteVideoTable, private val kind: Int) : Invokable {
    override fun invoke(connection: Any?): Any? {
        // Kind 0 inserts and any other kind deletes. The delete count is dropped and Unit returned
        // either way.
        if (kind == 0) dao.insertAdapterOfVideoTable.insert(connection as DbConnection, video)
        else dao.deleteAdapterOfFavoriteVideoTable.handle(connection as DbConnection, video)
        return Unit
    }
}

/** Saves (kind 0) or deletes (kind 1) a favourite narration. */
class FavoriteNarrationWrite(private val dao: IxrariaDaoImpl, private val narration: FavoriteNarrationIdTable, private val kind: Int) : Invokable {
    override fun invoke(connection: Any?): Any? {
        if (kind == 0) dao.insertAdapterOfNarrationTable.insert(connection as DbConnection, narration)
        else dao.deleteAdapterOfFavoriteNarrationIdTable.handle(connection as DbConnection, narration)
        return Unit
    }
}

/** Saves (kind 0) or deletes (kind 1) a favourite soundscape. */
class FavoriteSoundsScapeWrite(private val dao: IxrariaDaoImpl, private val soundScape: FavoriteSoundsScapeIdTable, private val kind: Int) : Invokable {
    override fun invoke(connection: Any?): Any? {
        if (kind == 0) dao.insertAdapterOfSoundsScapeTable.insert(connection as DbConnection, soundScape)
        else dao.deleteAdapterOfFavoriteSoundsScapeIdTable.handle(connection as DbConnection, soundScape)
        return Unit
    }
}

/** Inserts (kind 0), deletes (kind 1, giving the rows deleted) or updates (kind 2) a breathing tag. */
class BreathingTagWrite(private val dao: IxrariaDaoImpl, private val tag: BreathingTag, private val kind: Int) : Invokable {
    /**
     * The result is whatever the chosen adapter gives: Unit from the insert, or the changed-row
     * count from a handle call.
     */
    override fun invoke(connection: Any?): Any? = when (kind) {
        0 -> dao.insertAdapterOfBreathingTag.insert(connection as DbConnection, tag)
        1 -> dao.deleteAdapterOfBreathingTag.handle(connection as DbConnection, tag)
        else -> dao.deleteAdapterOfVideoTable.handle(connection as DbConnection, tag)
    }
}
