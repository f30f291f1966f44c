/*
 * Stand-in for supabase-kt's database plugin (not served): select with equality filters on the
 * rows of StandInBackend, decoded with the client's Json.
 */
package io.github.jan.supabase.postgrest

import io.github.jan.supabase.StandInBackend
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.serializer

class Postgrest(val json: Json) {
    fun from(table: String) = PostgrestQueryBuilder(table, json)
}

class PostgrestQueryBuilder(val table: String, val json: Json) {
    suspend fun select(request: PostgrestRequestBuilder.() -> Unit = {}): PostgrestResult {
        val filters = PostgrestRequestBuilder().apply(request).filters
        return PostgrestResult(JsonArray(StandInBackend.select(table, filters)).toString(), json)
    }
}

class PostgrestRequestBuilder {
    val filters = LinkedHashMap<String, String>()

    fun filter(block: PostgrestFilterBuilder.() -> Unit) = PostgrestFilterBuilder(filters).block()
}

class PostgrestFilterBuilder(private val filters: MutableMap<String, String>) {
    fun eq(column: String, value: Any) {
        // A second eq on the same column replaces the first here, whereas supabase-kt keeps both
        // filters.
        filters[column] = value.toString()
    }
}

class PostgrestResult(val data: String, val json: Json) {
    inline fun <reified T : Any> decodeList(): List<T> = json.decodeFromString(ListSerializer(serializer<T>()), data)
}
