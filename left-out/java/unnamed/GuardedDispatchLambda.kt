/*
 * Runs as a suspend state machine. label records which suspension point to resume after, and
 * collector carries the flow collector across suspensions. If tracker.h.a accepts the ids, it runs
 * DM.X and then N11.M on that result before collecting. Collecting hands a jj lambda built from
 * the collector, tableNames and ids to tracker.i.d.
 */
package unnamed

class GuardedDispatchLambda(
    val tracker: BL0,
    val tableIds: IntArray,
    val tableNames: Array<String>,
    completion: cq<Any?>?
) : bH0(2, completion), iL<Any?, Any?, Any?> {
    var label = 0
    var collector: Any? = null

    /**
     * Copies the constructor values into a fresh instance and stores the incoming value as its
     * collector, so every run starts with its own label at 0.
     */
    override fun create(value: Any?, completion: cq<Any?>): cq<Any?> {
        val lambda = GuardedDispatchLambda(tracker, tableIds, tableNames, completion)
        lambda.collector = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as LI, p2 as cq<Any?>) as GuardedDispatchLambda).invokeSuspend(KN0.a)
        return Hq.COROUTINE_SUSPENDED
    }

    // Registers the ids, syncs once when they were newly added, then collects;
    // the ids are released again when collecting fails or ends.
    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = Hq.COROUTINE_SUSPENDED
        val ids = tableIds
        val owner = tracker
        val flowCollector: LI
        var syncNeeded = false
        // Labels 1 and 2 resume after DM.X and N11.M. Label 3 resumes after tracker.i.d and then
        // throws Dm(0), or whatever GV0.x throws, and the catch releases the ids before
        // rethrowing.
        when (label) {
            0 -> {
                GV0.x(outcome)
                flowCollector = collector as LI
                if (owner.h.a(ids)) {
                    collector = flowCollector
                    // label and collector are set before the call, so a later resume enters branch
                    // 1 with the collector restored.
                    label = 1
                    outcome = DM.X(owner.a, false, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    syncNeeded = true
                }
            }
            1 -> {
                flowCollector = collector as LI
                GV0.x(outcome)
                syncNeeded = true
            }
            2 -> {
                flowCollector = collector as LI
                GV0.x(outcome)
            }
            3 -> {
                try {
                    GV0.x(outcome)
                    throw Dm(0)
                } catch (e: Throwable) {
                    owner.h.b(ids)
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (syncNeeded) {
            collector = flowCollector
            label = 2
            // Here outcome is the DM.X result, whether it came back at once or arrived on resume.
            if (N11.M(outcome as zq, pL0(owner, null), this) === suspended) {
                return suspended
            }
        }
        try {
            val ref = Wr0()
            val collectorLambda = jj(ref, flowCollector, tableNames, ids)
            collector = null
            label = 3
            owner.i.d(collectorLambda, this)
            return suspended
        } catch (e: Throwable) {
            owner.h.b(ids)
            throw e
        }
    }
}
