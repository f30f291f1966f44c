/*
 * Collects the repository's player state into the view model's UI state: isPlaying is true only
 * while a narration plays whose id equals the shown story's id.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Follows the player: the narration detail shows whether its narration plays now.
 */
class SettingsCollector(
    private val viewModel: NarrationDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.narrationRepository.playerState.flow.collect { player ->
            val playing = player.isNarrationPlaying && player.narration?.id == viewModel.story.id
            // update applies the copy atomically and keeps the other UI fields.
            viewModel.uiStateFlow.update { it.copy(isPlaying = playing) }
        }
    }
}
