package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of a state flow (kotlinx's asStateFlow).
 */
class StateHolder<T>(val flow: StateFlow<T>) : StateFlow<T> by flow
