package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Rebuilds the narration list whenever the starred narrations change.
 */
class BrowseUpdateJob(private val viewModel: MusicBrowseViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.playbackRepository.starredIds.collect { ids ->
            viewModel.selectedStoryIds = ids
            viewModel.startContent()
        }
    }
}
