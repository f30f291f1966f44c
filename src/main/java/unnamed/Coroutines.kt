package unnamed

/** Starts coroutines. */
typealias Coroutines = CoroutineLauncher
