/*
 * Declares a continuation that exposes a coroutine context and accepts an untyped resume result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface Continuation<in T> {
    public val context: CoroutineContext
    public abstract fun resumeWith(result: Any?)
}
