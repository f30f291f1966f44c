package unnamed

import app.ixraria.activity.PlayerActivity

/**
 * This suspends until its coroutine is cancelled, so launch it separately rather than awaiting it.
 * Values reach onPlayerState one at a time, in order.
 */
internal suspend fun PlayerActivity.collectPlayerState() {
    val flow = settingsLazy.value.state
    // collecting the shared flow never completes
    flow.collect { value -> onPlayerState(value) }
}
