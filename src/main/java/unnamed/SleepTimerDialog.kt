package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.TimePicker

/**
 * The sleep timer's dialog: the time picked on it is how long the audio plays on.
 */
class SleepTimerDialog(context: Context) : Dialog(context) {
    @JvmField
    var timePicker: TimePicker? = null
}
