/*
 * Collects the owner's player channel flow, passing each value to ResultAction.
 */
package unnamed

class ResultObserver(
    private val owner: MusicBrowseViewModel
) {
    suspend fun observe() {
        val sharedFlow = owner.playbackController.player.channel()
        sharedFlow.collect(ResultAction(owner, 0))
    }
}
