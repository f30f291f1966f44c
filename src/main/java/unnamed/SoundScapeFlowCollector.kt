package unnamed

import android.view.View
import app.ixraria.activity.SoundScapeListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the soundscape list's state: its rows, its tabs, and the "nothing starred" note when the
 * starred tab has no soundscape.
 */
class SoundScapeFlowCollector(
    private val activity: SoundScapeListActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState.collect { state ->
            activity.listAdapter.submitList(state.items)
            activity.tabAdapter.submitList(state.tagItems)
            val nothingStarred = state.searchQuery.isBlank() && state.selectedTag == FilterOption.STARRED &&
                state.items.none { it is SoundscapeRowItem }
            activity.binding.nothingStarred.visibility = if (nothingStarred) View.VISIBLE else View.GONE
        }
    }
}
