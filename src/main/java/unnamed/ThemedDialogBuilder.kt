package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Collects an alert's title, message and positive button, and builds it in the given theme.
 */
class ThemedDialogBuilder(@JvmField val context: Context, @JvmField val theme: Int) {
    /**
     * The alert's texts and button; the setters below fill it.
     */
    class Params {
        @JvmField var title: CharSequence? = null
        @JvmField var message: CharSequence? = null
        @JvmField var positiveTextId = 0
        @JvmField var positiveListener: DialogInterface.OnClickListener? = null
    }

    @JvmField
    val params = Params()

    fun setTitle(title: CharSequence?): ThemedDialogBuilder {
        params.title = title
        return this
    }

    fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener?): ThemedDialogBuilder {
        params.positiveTextId = textId
        params.positiveListener = listener
        return this
    }

    fun create(): Dialog {
        val builder = AlertDialog.Builder(context, theme).setTitle(params.title).setMessage(params.message)
        if (params.positiveTextId != 0) {
            builder.setPositiveButton(params.positiveTextId, params.positiveListener)
        }
        return builder.create()
    }
}
