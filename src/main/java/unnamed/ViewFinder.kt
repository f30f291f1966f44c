package unnamed

import android.view.View

/**
 * Finds a layout's views by id (see ViewLookup); the result is a plain View, for the caller to
 * cast.
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(rootView: View?, id: Int): View? = ViewLookup.findChildViewById<View>(rootView, id)
}
