/*
 * Averages the download states of all of a narration's files into one percentage for the detail
 * screen.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * Keeps the percentage of a narration's download (all its files together) in the detail's state.
 */
class DownloadProgressCollector(
    private val viewModel: NarrationDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downloads = DownloadQueue.getInstance(viewModel.context)
        val states = viewModel.loadNarrationFiles().map { downloads.stateOf(it.fileName()) }
        // Not-fetched files count as 0, and the division is integer division: states -1, 50 and
        // 100 give (0+50+100)/3 = 50.
        combine(states) { values -> values.sumOf { it.coerceAtLeast(0) } / values.size }
            .collect { percent -> viewModel.uiStateFlow.update { it.copy(downloadProgress = percent) } }
    }
}
