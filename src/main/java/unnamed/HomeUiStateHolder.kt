package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of the narration list's state.
 */
class HomeUiStateHolder<T>(flow: StateFlow<T>) : StateFlow<T> by flow
