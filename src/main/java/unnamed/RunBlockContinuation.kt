/*
 * Runs block in a coroutineScope, returning after all its children finish.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

internal suspend fun runBlock(block: suspend () -> Any?): Any? = coroutineScope { block() }
