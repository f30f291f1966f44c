package callback

/**
 * Receives a download's progress on the main thread: the percentage so far, then the saved file's
 * path, or the failure.
 */
open class ProgressCallback(val holder: Any?, val kind: Int, val owner: Any?) {
    var progress = 0
    var savedPath: String? = null
    var error: Exception? = null

    open fun onProgress(percent: Int) {
        progress = percent
    }

    open fun onComplete(path: String) {
        progress = 100
        savedPath = path
    }

    open fun onError(e: Exception) {
        error = e
    }
}
