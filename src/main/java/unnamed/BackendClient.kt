package unnamed

import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.realtime.Realtime
import java.time.Duration
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * The sign-in/database backend client (Supabase's client): its auth, database and realtime
 * plugins.
 */
interface BackendClient {
    val auth: Auth
    val postgrest: Postgrest
    val realtime: Realtime
}

/**
 * The client that ServiceProvider builds: host, installed plugins and options. A plugin that was
 * not installed throws on use.
 */
class BackendClientImpl(
    val host: String,
    val plugins: LinkedHashMap<String, Any>,
    val headers: Map<String, String>,
    val useHttps: Boolean,
    val requestTimeoutMillis: Long,
    val options: ClientOptions,
    val extras: ClientExtras?,
) : BackendClient {
    override val auth by lazy { plugin(AuthPlugin) { Auth() } }
    override val postgrest by lazy { plugin(DatabasePlugin) { Postgrest(options.json) } }
    override val realtime by lazy { plugin(RealtimePlugin) { Realtime() } }

    private fun <T> plugin(key: Any, create: () -> T): T =
        if (plugins.containsValue(key)) create() else error("Plugin $key not installed")
}

/** Collects the plugins and settings before the client is built. */
class BackendClientBuilder(flags: Int) {
    @JvmField var options: Any? = ClientOptions.DEFAULT
    @JvmField val plugins = LinkedHashMap<String, Any>()
    @JvmField val extras: Map<String, String> = emptyMap()
    @JvmField val flag = true
    @JvmField val timeout: Duration = Duration.ofSeconds(10)
    @JvmField val extraConfig: ClientExtras? = null

    companion object {
        @JvmStatic
        fun install(builder: BackendClientBuilder, plugin: Any) {
            builder.plugins[plugin.toString()] = plugin
        }
    }
}

/** Extra client settings; none are set. */
class ClientExtras

class ClientOptionsBuilder {
    @JvmField var block: (JsonBuilder) -> Unit = {}
    @JvmField var limit = 0
}

/** The Json the database plugin decodes rows with, configured by the builder's block. */
class ClientOptions(builder: ClientOptionsBuilder) {
    val json = Json { builder.block(this) }
    val limit = builder.limit

    companion object {
        @JvmField val DEFAULT = ClientOptions(ClientOptionsBuilder())
    }
}

object AuthPlugin {
    override fun toString() = "auth"
}

object DatabasePlugin {
    override fun toString() = "postgrest"
}

object RealtimePlugin {
    override fun toString() = "realtime"
}

/**
 * Json settings blocks: 3 for the backend client's rows, 16 for the app's Json. Both ignore keys
 * that the models don't declare.
 */
class ConfigLambda(val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}

object ListHelpers {
    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()
}

object DurationHelpers {
    @JvmStatic
    fun toMillis(duration: Duration): Long = duration.toMillis()
}
