package unnamed

import android.app.Dialog
import android.view.View

/**
 * A dialog button that only closes its dialog.
 */
class TimerDismissListener(@JvmField val kind: Int, @JvmField val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
