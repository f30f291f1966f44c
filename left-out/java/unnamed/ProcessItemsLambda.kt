/*
 * Passes items and the Mt receiver to bU0.d, suspends until that call completes and then returns
 * KN0.a. Label 1 marks the resume after the call.
 */
package unnamed

class ProcessItemsLambda(
    val items: List<*>,
    completion: cq<Any?>?
) : bH0(2, completion), iL<Any?, Any?, Any?> {
    var label = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: cq<Any?>): cq<Any?> {
        val lambda = ProcessItemsLambda(items, completion)
        // The receiver arrives through create and is read back as Mt in invokeSuspend, so a value
        // that isn't an Mt fails that cast.
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as Mt, p2 as cq<Any?>) as ProcessItemsLambda).invokeSuspend(KN0.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Hq.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                GV0.x(result)
                val receiver = scope as Mt
                label = 1
                if (bU0.d(items, receiver, this) === suspended) {
                    return suspended
                }
            }
            1 -> GV0.x(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return KN0.a
    }
}
