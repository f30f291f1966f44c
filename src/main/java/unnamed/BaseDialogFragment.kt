package unnamed

import android.app.Dialog
import android.content.res.Resources
import androidx.fragment.app.DialogFragment

/**
 * androidx's DialogFragment, with its members under the names the app's dialogs use.
 */
open class BaseDialogFragment : DialogFragment() {
    /** The fragment's dialog, once created. */
    val dialogInstance: Dialog?
        get() = dialog

    var cancelable: Boolean
        @JvmName("cancelableFlag") get() = isCancelable
        @JvmName("cancelableFlag") set(value) {
            isCancelable = value
        }

    /** Set by an override that handles a callback without calling the base. */
    var called = false

    fun requireResources(): Resources = requireContext().resources

    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
