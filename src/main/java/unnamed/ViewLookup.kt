package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Finds a view by id among a layout's descendants (androidx ViewBindings.findChildViewById): the
 * root itself is not matched, only its children and their subtrees.
 */
object ViewLookup {
    @JvmStatic
    fun <T : View?> findChildViewById(rootView: View?, id: Int): T? {
        if (rootView !is ViewGroup) {
            return null
        }
        for (i in 0 until rootView.childCount) {
            @Suppress("UNCHECKED_CAST")
            val view = rootView.getChildAt(i).findViewById<View>(id) as T?
            if (view != null) {
                return view
            }
        }
        return null
    }
}
