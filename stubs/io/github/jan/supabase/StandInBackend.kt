/*
 * Stand-in for the hosted Supabase backend (auth and database; not served): one in-process store
 * shared by every client. Accounts by email, the one-time code it issues to each address (readable
 * through lastCode, the "mailbox"), and table rows that the database stand-in selects from.
 * upsert also tells realtime listeners of the changed table.
 */
package io.github.jan.supabase

import io.github.jan.supabase.exceptions.RestException
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object StandInBackend {
    private val accounts = LinkedHashMap<String, String>()
    private val codes = HashMap<String, String>()
    private val tables = HashMap<String, MutableList<JsonObject>>()

    /** Table name and new row of every upsert. */
    val changes = MutableSharedFlow<Pair<String, JsonObject>>(extraBufferCapacity = 64)

    /** Creates the account on first use and issues a new six-digit code for it. */
    @Synchronized
    fun sendCode(email: String) {
        if (email.isBlank() || !email.contains('@')) {
            throw RestException("validation_failed", "Unable to validate email address: invalid format", 400)
        }
        accounts.getOrPut(email) { UUID.randomUUID().toString() }
        codes[email] = (100000 + (Math.random() * 900000).toInt()).toString()
    }

    @Synchronized
    fun lastCode(email: String): String? = codes[email]

    @Synchronized
    fun userId(email: String): String? = accounts[email]

    /** Returns the account's user id; a code is good once. A wrong or empty code is refused. */
    @Synchronized
    fun verify(email: String, token: String): String {
        val expected = codes[email]
        if (expected == null || token.isEmpty() || token != expected) {
            throw RestException("otp_expired", "Token has expired or is invalid", 403)
        }
        codes.remove(email)
        return accounts.getValue(email)
    }

    /** Replaces the row with the same "id", or adds it. */
    fun upsert(table: String, row: JsonObject) {
        synchronized(this) {
            val rows = tables.getOrPut(table) { ArrayList() }
            val index = rows.indexOfFirst { it["id"] == row["id"] }
            if (index >= 0) rows[index] = row else rows.add(row)
        }
        changes.tryEmit(table to row)
    }

    @Synchronized
    fun select(table: String, filters: Map<String, String>): List<JsonObject> =
        tables[table].orEmpty().filter { row ->
            filters.all { (column, value) -> row[column]?.jsonPrimitive?.content == value }
        }

    @Synchronized
    fun reset() {
        accounts.clear()
        codes.clear()
        tables.clear()
    }
}
