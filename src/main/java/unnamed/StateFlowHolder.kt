package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A mutable state flow (kotlinx's MutableStateFlow) starting at the given value.
 */
class StateFlowHolder<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial)
