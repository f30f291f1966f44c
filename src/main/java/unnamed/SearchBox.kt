package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Shows and hides the search box of the soundscape and narration lists. Closing it clears the
 * query, so the list shows everything again.
 */
object SearchBox {
    @JvmStatic
    fun open(box: View, field: EditText) {
        box.visibility = View.VISIBLE
        field.requestFocus()
        val manager = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun close(box: View, field: EditText) {
        field.setText("")
        ContextUtils.hideKeyboard(field)
        box.visibility = View.GONE
    }
}
