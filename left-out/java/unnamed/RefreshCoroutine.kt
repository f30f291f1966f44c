/*
 * Delegates the refresh to the given host's worker object.
 */
package unnamed

internal suspend fun refresh(owner: RefreshHost) {
    owner.worker.refresh()
}
