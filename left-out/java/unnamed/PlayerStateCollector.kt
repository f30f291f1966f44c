/*
 * Collects the activity view model's UI state flow into a PlayerActivityCollector until collection
 * ends.
 */
package unnamed

import app.ixraria.activity.PlayerActivity

suspend fun collectPlayerState(activity: PlayerActivity) {
        val stateFlow = activity.viewModel.uiState
        stateFlow.collect(PlayerActivityCollector(activity, 4))
    }
