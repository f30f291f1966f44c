package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Rebuilds the narration list whenever the player's state changes (a narration starts or stops).
 */
class LottieTaskWrapper(private val viewModel: MusicBrowseViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.musicRepository.playerState.flow.collect { viewModel.startContent() }
    }
}
