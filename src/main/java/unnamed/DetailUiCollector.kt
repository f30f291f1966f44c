package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the soundscape detail's state while its view lives: play or stop, star, download or
 * delete, and the chosen variation.
 */
class DetailUiCollector(
    private val fragment: SoundScapeDetailFragment,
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
            viewModel.state.variations.getOrNull(viewModel.state.selectedVariation)?.let { binding.btnVariation.text = it.name }
        }
    }
}
