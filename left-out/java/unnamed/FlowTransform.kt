/*
 * Feeds values to a collector in one of several ways, chosen by caseIndex. Cases 0 and 1 wrap an
 * upstream source in a MappedCollector tagged with that case, and case 2 emits list items in
 * order. Case 3 runs a block on a context-bound collector, and case 4 combines an array of flows.
 * Any other index delegates with mapping tag 5.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class FlowTransform(@JvmField val caseIndex: Int, @JvmField val delegate: Any?) : SuspendingCollector {

    /**
     * The lambda form always selects case 3, so the block runs with a ContextBoundCollector as its
     * receiver.
     */
    constructor(block: suspend ContextBoundCollector.() -> Unit) : this(3, block)

    override suspend fun transform(collector: ValueCollector) {
        when (caseIndex) {
            0 -> (delegate as UpstreamSource).transform(MappedCollector(collector, 0))
            1 -> (delegate as UpstreamSource).transform(MappedCollector(collector, 1))
            2 -> {
                // The delegate must be a List here or the cast throws; an empty list emits
                // nothing.
                val items = delegate as List<*>
                for (item in items) {
                    collector.emit(item)
                }
            }
            3 -> {
                // Binds the collector to the calling coroutine's context, read at the moment
                // transform runs.
                val boundCollector = ContextBoundCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (delegate as suspend ContextBoundCollector.() -> Unit).invoke(boundCollector)
                } finally {
                    // This sits in finally so the bound collector is released even if the block
                    // throws or is cancelled.
                    boundCollector.releaseIntercepted()
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val flows = delegate as Array<SuspendingCollector>
                val arrayFactory = FlowArraySupplier(flows, 2)
                combineFlows(collector, CombineStep(3, null, 2), arrayFactory, flows)
            }
            else ->
                (delegate as SuspendingCollector).transform(
                    MappedCollector(collector, 5)
                )
        }
    }
}
