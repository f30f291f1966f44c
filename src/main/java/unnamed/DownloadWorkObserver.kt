package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * Follows the downloads of a narration's files (states: one per file of files) and marks the
 * narration as downloading while one runs, and downloaded once all are done.
 */
class DownloadWorkObserver(
    private val states: List<StateFlow<Int>>,
    private val files: List<NarrationVariation>,
    private val viewModel: NarrationDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        combine(states) { it.toList() }.collect { values ->
            val downloading = values.any { it in 0..99 }
            val done = values.size == files.size && values.all { it == 100 }
            viewModel.uiStateFlow.update { it.copy(isDownloading = downloading, isDownloaded = done || (!downloading && it.isDownloaded)) }
        }
    }
}
