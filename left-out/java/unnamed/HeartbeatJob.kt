/*
 * Runs one heartbeat tick: sends a phoenix heartbeat when none is pending; if one is still
 * pending, it treats it as a timeout and reconnects.
 */
package unnamed

import java.util.LinkedHashMap
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

private suspend fun RealtimeClient.HeartbeatJob() {
    // heartbeatRef is nonzero once a heartbeat has been sent and is reset to 0 in this function
    // only on timeout.
    if (heartbeatRef.value == 0) {
        RealtimePlugin.logger.d { "Sending heartbeat" }
        ref.value++
        heartbeatRef.value = ref.value
        this.send(RealtimeMessage("phoenix", "heartbeat", JsonObject(LinkedHashMap()), heartbeatRef.value.toString()))
    } else {
        // Both counters restart, so the first heartbeat after reconnecting uses ref 1.
        heartbeatRef.value = 0
        ref.value = 0
        RealtimePlugin.logger.e {
            "Heartbeat timeout. Trying to reconnect in ${config.reconnectDelay}"
        }
        scope.launch { reconnect() }
    }
}
