/*
 * Refuses to run the request unless the client's job exists and is active, then executes it
 * through the client.
 */
package unnamed

class ClientRequestRunner(
    val client: ClientHost,
    val request: RequestData
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {
        // A missing job counts the same as an inactive one.
        val job = client.taskContext.get(Globals.jobKey) as TaskHandle?
        if (job == null || !job.isActive()) {
            throw ClosedClientException("Client already closed", 0)
        }
        return (client as RequestClient).execute(request)
    }
}
