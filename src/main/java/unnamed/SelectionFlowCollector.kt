package unnamed

import android.app.Activity
import android.content.Intent
import app.ixraria.activity.PresetSelectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Closes the preset screen once a choice is made, handing the chosen preset's id back to the
 * screen that asked for it (extra "selected_preset").
 */
class SelectionFlowCollector(
    private val activity: PresetSelectionActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.flag.collect { marker ->
            if (marker != null) {
                val chosen = PrefsHolder.prefs.getString("selected_preset", PresetSelectionViewModel.SKIP)
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("selected_preset", chosen))
                activity.finish()
            }
        }
    }
}
