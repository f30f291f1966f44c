/*
 * Collects observer.flow by passing it to zv0.f together with a FlowObserverAction for the owner.
 * Label 0 starts that call and returns if it suspends. Label 1 resumes after it, and both paths
 * end by returning KN0.a.
 */
package unnamed

class ObserveFlowLambda(
    val observer: FlowObserver,
    completion: cq<Any?>?
) : bH0(2, completion), iL<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: cq<Any?>): cq<Any?> {
        return ObserveFlowLambda(observer, completion)
    }

    /**
     * Runs a new copy made by create, so this instance's label stays at 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Gq, p2 as cq<Any?>) as ObserveFlowLambda).invokeSuspend(KN0.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Hq.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                GV0.x(result)
                val owner = observer
                val action = FlowObserverAction(owner, null)
                label = 1
                if (zv0.f(owner.flow, action, this) === suspended) {
                    return suspended
                }
            }
            1 -> GV0.x(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return KN0.a
    }
}
