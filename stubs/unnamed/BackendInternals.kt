/*
 * Stand-ins for internals of the backend client (supabase-kt, not served) that DispatchContinuation
 * drives: kind 0 (a refresh job), kind 4 (the realtime socket's auth) and kind 5 (a session
 * refresh). Nothing connects and nothing is refreshed.
 */
package unnamed

import kotlin.coroutines.Continuation

/** A refresh job: status holds RunningMarker while a run goes on. */
class SyncTask {
    @JvmField val status = SyncStatus()

    companion object {
        @JvmStatic
        fun run(task: SyncTask, force: Boolean, frame: Continuation<*>): Any? = Unit
    }
}

class SyncStatus {
    fun current(): Any? = null
}

object RunningMarker

/** The realtime socket: never connected. */
class RealtimeClient {
    @JvmField val connectionStatus = ConnectionStatus()

    suspend fun setAuth(token: String?) {}

    fun disconnect() {}
}

class ConnectionStatus {
    @JvmField val source = StateFlowHolder<Any?>(RealtimeStatus.DISCONNECTED)
}

enum class RealtimeStatus { DISCONNECTED, CONNECTED }

/** Refreshes the data of the current session. */
class SyncManager {
    @JvmField var currentSession: Any? = null

    companion object {
        @JvmStatic
        fun refresh(manager: SyncManager, token: String?, scope: RefreshScope, frame: Continuation<*>): Any? = Unit
    }
}

enum class RefreshScope { GENERAL }
