/*
 * Unwraps the error, dispatches the unwrapped form with its origin to the handlers, and returns
 * it.
 */
package unnamed

internal suspend fun ErrorHandlingCoroutine(
    error: Throwable,
    origin: ErrorTarget,
    handlers: List<Any?>,
): Throwable {
    val normalized = ErrorUtils.unwrap(error)
    ErrorDispatcher.dispatch(handlers, normalized, origin)
    return normalized
}
