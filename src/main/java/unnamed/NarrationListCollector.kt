package unnamed

import android.view.View
import app.ixraria.activity.NarrationListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the narration list's state: its rows, its tabs, and the "nothing starred" note when the
 * starred tab has no narration.
 */
class NarrationListCollector(
    private val activity: NarrationListActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.lazyState.value as MusicBrowseViewModel
        viewModel.uiStateHolder.collect { state ->
            activity.narrationAdapter?.submitList(state.items)
            activity.tabMenuAdapter.submitList(state.tags)
            val nothingStarred = state.query.isBlank() && state.filter == NarrationFilter.STARRED &&
                state.items.none { it is NarrationRowItem }
            activity.binding.nothingStarred.visibility = if (nothingStarred) View.VISIBLE else View.GONE
        }
    }
}
