package unnamed

import kotlinx.coroutines.CoroutineScope

// Suspending block that flushes the owner's pending purchases.
internal class PageFlushCoroutine(val owner: PageHost) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // The manager is read when invoked, not at construction, so the current one is flushed.
        val purchaseManager = this.owner.purchaseManager
        purchaseManager.flush()
    }
}
