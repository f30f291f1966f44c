package unnamed

import android.os.Looper

/**
 * Throws when called off the main thread.
 */
object Threads {
    @JvmStatic
    fun checkMainThread() {
        check(Looper.getMainLooper() == Looper.myLooper()) { "Must be called from the main thread." }
    }
}
