package unnamed

import app.ixraria.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The splash screen's startup flow: follows the catalog loader's state; DispatchContinuation kind 7
 * opens the next screen for each splash state (the loader's other values are for the player).
 */
class StartupFlowCollector(
    private val activity: SplashActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModelLazy.value as StoryLoaderViewModel
        val route = DispatchContinuation(7, activity)
        viewModel.stateFlow.collect { if (it is SplashState) route.emit(it) }
    }
}
