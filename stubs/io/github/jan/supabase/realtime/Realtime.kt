/*
 * Stand-in for supabase-kt's realtime plugin (not served): a channel's change flow emits an Update
 * for each row that StandInBackend upserts into the filtered table; connecting and subscribing do
 * nothing.
 */
package io.github.jan.supabase.realtime

import io.github.jan.supabase.StandInBackend
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonObject

class Realtime {
    fun channel(name: String) = RealtimeChannel(name)

    suspend fun connect() {}

    suspend fun removeChannel(channel: RealtimeChannel) {}
}

class RealtimeChannel(val topic: String) {
    suspend fun subscribe(blockUntilSubscribed: Boolean = false) {}

    fun changes(schema: String, filter: PostgresChangeFilter.() -> Unit): Flow<PostgresAction> {
        val table = PostgresChangeFilter().apply(filter).table
        return StandInBackend.changes.filter { it.first == table }.map { PostgresAction.Update(it.second) }
    }
}

class PostgresChangeFilter {
    var table: String? = null
}

sealed interface PostgresAction {
    class Update(val record: JsonObject) : PostgresAction
}

inline fun <reified T : PostgresAction> RealtimeChannel.postgresChangeFlow(
    schema: String,
    noinline filter: PostgresChangeFilter.() -> Unit = {},
): Flow<T> = changes(schema, filter).filterIsInstance<T>()
