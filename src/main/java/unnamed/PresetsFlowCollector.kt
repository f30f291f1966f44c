package unnamed

import android.view.View
import app.ixraria.activity.PresetSelectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the presets that match the search, or the "no presets" note when none does.
 */
class PresetsFlowCollector(
    private val activity: PresetSelectionActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.presets.collect { presets ->
            activity.presetAdapter.submitList(presets)
            activity.binding.tvEmpty.visibility = if (presets.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
