package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the narration detail's state while its view lives: play or stop, star, download or
 * delete, and the chosen narrator and level.
 */
class UiStateCollector(
    private val fragment: NarrationDetailFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.uiState.collect { state ->
            val binding = fragment.binding ?: return@collect
            DetailViews.show(
                state, binding.btnPlayStop, binding.tvPlayStop, binding.btnFavorite, binding.tvFavUnfav,
                binding.btnDownloadDelete, binding.tvDownloadDelete, binding.progressBar,
            )
            val story = viewModel.story
            val narrator = story.variations.getOrNull(story.selectedNarrator) ?: return@collect
            binding.btnNarrator.text = narrator.name
            narrator.subVariations.getOrNull(story.selectedSubVariation)?.let { binding.btnLevel.text = it.name }
        }
    }
}
