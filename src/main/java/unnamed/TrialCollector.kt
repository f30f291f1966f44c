package unnamed

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.ixraria.R
import app.ixraria.activity.PlayerActivity
import app.ixraria.activity.TrialActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * What the trial screen does with each value of its flows, by kind: 0 the loading state (buttons
 * off while loading), 1 the model's events (toast, or the code entry after a code was sent), 2 a
 * purchase result, 3 a repository message (toast), 4 the subscription, 5 the offered products (the
 * yearly trial's price). A purchase or a subscription opens the player.
 */
class TrialCollector(val activity: TrialActivity, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val binding = activity.binding!!
        when (kind) {
            0 -> {
                val enabled = !(value as TrialUiState).isLoading
                (binding.btnStartFreeTrial as View).isEnabled = enabled
                (binding.btnRestorePurchaseLogin as View).isEnabled = enabled
            }
            1 -> when (value) {
                is ShowToastMessage -> Toast.makeText(activity, value.message, Toast.LENGTH_LONG).show()
                is UpdateEvent -> showCodeDialog(value.email)
            }
            2 -> if (value == true) openPlayer()
            3 -> Toast.makeText(activity, value as String, Toast.LENGTH_LONG).show()
            4 -> if (value != null) openPlayer()
            5 -> (value as Map<*, *>)["free_trial_yearly_subscription"]?.let {
                (binding.trySevenDays as TextView).text = activity.getString(R.string.try_seven_days_price, (it as ProductDetails).formattedPrice)
            }
        }
    }

    private fun openPlayer() {
        activity.startActivity(Intent(activity, PlayerActivity::class.java))
        activity.finish()
    }

    /** Asks for the code sent to the email; an empty code only marks the field. */
    private fun showCodeDialog(email: String) {
        val builder = CustomDialogBuilder(activity)
        builder.customLayoutId = R.layout.dialog_verify_code
        builder.cancelable = false
        val dialog = builder.create() ?: return
        val root = dialog.rootView ?: return
        val code = root.findViewById<EditText>(R.id.etCode)!!
        root.findViewById<View>(R.id.btnCancel)!!.setOnClickListener(DialogDismissListener(dialog, 2))
        root.findViewById<View>(R.id.btnSubmit)!!.setOnClickListener {
            val text = code.text.toString().trim()
            if (text.isEmpty()) {
                code.error = activity.getString(R.string.required_field)
            } else {
                dialog.dismiss()
                (activity.savedStateRegistry.value as TrialViewModel).verifyCode(email, text)
            }
        }
        dialog.showDialog()
    }
}
