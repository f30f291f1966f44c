/*
 * Suspendable block that asks the helper's connection manager pool for a connection and runs a
 * ConnectionTask inside it, passing the writable flag and the table names. It completes with
 * UnitValue and discards the task's result. Label 0 starts the request; label 1 resumes after
 * useConnection suspended.
 */
package unnamed

class OpenConnectionContinuation(
    @JvmField val helper: DatabaseHost?,
    @JvmField val writable: Boolean,
    @JvmField val tables: Array<String>?,
    completion: CoroutineContinuation?
) : SuspendBlock(2, completion), CoroutineInvoker {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val writable = this.writable
        val tables = this.tables
        return OpenConnectionContinuation(helper, writable, tables, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as AsyncScope?, p2 as CoroutineContinuation?) as OpenConnectionContinuation)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)
                val helper = this.helper
                val dbManager = helper!!.connectionManager
                // Both branches keep dbManager as it is, so a null connectionManager reaches the
                // !! below and throws NullPointerException.
                val activeManager = if (dbManager == null) null else dbManager

                val openRequest = ConnectionTask(helper, writable, tables, null)
                label = 1

                // useConnection always gets false as its first argument; writable goes only to the
                // ConnectionTask.
                if (activeManager!!.pool.useConnection(false, openRequest, this) == suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultHelper.throwOnFailure(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return UnitValue.INSTANCE
    }
}
