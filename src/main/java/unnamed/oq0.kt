package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Stands for kotlinx-coroutines' read-only StateFlow view (asStateFlow) under its shrunk name.
 */
class oq0<T>(holder: HE0<T>) : StateFlow<T> by holder
