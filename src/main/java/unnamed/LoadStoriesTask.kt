package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after the catalog loaded on a launch that is not the first (DispatchLambda tag 24): tells the
 * splash screen that the catalog is loaded, so that it goes on to the trial offer or the player.
 */
class LoadStoriesTask(
    private val viewModel: StoryLoaderViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.emit(StoryLoaderState.LOADED)
    }
}
