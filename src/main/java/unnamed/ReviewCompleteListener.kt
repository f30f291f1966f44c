package unnamed

/**
 * Hands a completed review task to the player screen's callback.
 */
class ReviewCompleteListener(@JvmField val kind: Int, @JvmField val callback: ActivityTaskCallback) : ReviewTask.OnComplete {
    override fun onComplete(task: ReviewTask) {
        callback.onComplete(task)
    }
}
