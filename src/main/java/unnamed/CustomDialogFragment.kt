/*
 * Dialog fragment whose look and text come from a CustomDialogBuilder, which must be set before
 * the lifecycle callbacks run. onCreateDialog makes the window non-focusable and hides the system
 * bars. onCreateView sets immersive flags and returns the prepared rootView. onViewCreated applies
 * the background and, when there is no custom layout, fills the title, message and buttons through
 * binding. onStart sizes and places the window. Window width is widthRatio times the screen width
 * in portrait, or times the screen height otherwise, and onConfigurationChanged recomputes it.
 */
package unnamed

import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

class CustomDialogFragment : BaseDialogFragment() {

    /**
     * onCreateView returns this as it is, so it must be set before the fragment is shown.
     */
    @JvmField
    var rootView: View? = null

    @JvmField
    var builder: CustomDialogBuilder? = null

    /**
     * Holds the title, message and two button views. It is used only when builder.customLayoutId
     * is null.
     */
    @JvmField
    var binding: FontTable? = null

    override fun onStart() {
        super.onStart()
        val dialog = dialogInstance
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // The transparent background lets the rounded GradientDrawable set in
                // onViewCreated show its corners.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                window.attributes.dimAmount = builder!!.dimAmount
                window.setGravity(builder!!.gravity)

                // Vertical offset of the dialog
                window.attributes.y = builder!!.height

                // Width is a share of the screen's shorter side
                if (requireResources().configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Example: a portrait screen 1080 pixels wide with widthRatio 0.8 gives a
                    // width of 864 pixels.
                    window.attributes.width =
                        (requireResources().displayMetrics.widthPixels.toFloat() * builder!!.widthRatio).toInt()
                } else {
                    window.attributes.width =
                        (requireResources().displayMetrics.heightPixels.toFloat() * builder!!.widthRatio).toInt()
                }

                val currentWindow = dialog.window
                if (currentWindow != null) {
                    // Assigning the attributes back applies the edited fields to the window.
                    currentWindow.attributes = window.attributes
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val cancelable = builder!!.cancelable
        // Stored on the fragment and applied to the dialog when one exists.
        this.cancelable = cancelable
        dialogInstance?.setCancelable(cancelable)

        val drawable = GradientDrawable()
        drawable.setCornerRadius(builder!!.width.toFloat())
        drawable.setColor(builder!!.backgroundColor)
        view!!.background = drawable

        // The standard title, message and buttons are only filled without custom content
        if (builder!!.customLayoutId == null) {
            if (builder!!.activity == null) {
                dismissInternal(false, false)
            }

            // TextUtils.isEmpty is true for both null and empty text, and in either case the
            // message view keeps its layout visibility.
            val empty = TextUtils.isEmpty(builder!!.message)
            val dialogBinding = binding

            // Set message
            if (!empty) {
                (dialogBinding!!.messageText as AppCompatTextView).visibility = View.VISIBLE
                val messageView: TextView = dialogBinding.messageText as AppCompatTextView
                messageView.setTextColor(ColorResolver.getColor(builder!!.activity, android.R.color.black))
                val messageLabel: TextView = dialogBinding.messageText as AppCompatTextView
                messageLabel.text = builder!!.message
            }

            // Set title
            val titleView: TextView = dialogBinding!!.titleText as AppCompatTextView
            titleView.setTextColor(ColorResolver.getColor(builder!!.activity, android.R.color.black))
            (dialogBinding.titleText as AppCompatTextView).setAllCaps(false)
            val titleLabel: TextView = dialogBinding.titleText as AppCompatTextView
            titleLabel.text = builder!!.title

            // Each button is shown only when its text is non-empty. The negative button takes
            // builder.buttonColor and click code 0; the positive button takes black and code 1.
            if (builder!!.negativeText.length > 0) {
                (dialogBinding.negativeButton as AppCompatButton).visibility = View.VISIBLE
                val negativeView: TextView = dialogBinding.negativeButton as AppCompatButton
                negativeView.text = builder!!.negativeText
                val negativeLabel: TextView = dialogBinding.negativeButton as AppCompatButton
                negativeLabel.setTextColor(ColorResolver.getColor(builder!!.activity, builder!!.buttonColor))
                (dialogBinding.negativeButton as AppCompatButton).setOnClickListener(DialogClickListener(this, 0))
            }

            if (builder!!.positiveText.length > 0) {
                (dialogBinding.positiveButton as AppCompatButton).visibility = View.VISIBLE
                val positiveView: TextView = dialogBinding.positiveButton as AppCompatButton
                positiveView.text = builder!!.positiveText
                val positiveLabel: TextView = dialogBinding.positiveButton as AppCompatButton
                positiveLabel.setTextColor(ColorResolver.getColor(builder!!.activity, android.R.color.black))
                (dialogBinding.positiveButton as AppCompatButton).setOnClickListener(DialogClickListener(this, 1))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // The window does not take input focus.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            // Content is laid out behind the system bars, matching the hidden-bars setup below.
            WindowHelper.setDecorFitsSystemWindows(window, false)

            val decorWindow = dialog.window
            val viewHolder = InsetsViewHolder(if (decorWindow != null) decorWindow.decorView else null)
            val controller: SystemBarsController

            // API 30 and up uses the window's insets controller, 26 to 29 uses
            // LegacySystemBarsController, and older versions use the window-based controller. All
            // three are driven by the same hideBars and setTransientBehavior calls.
            when {
                Build.VERSION.SDK_INT >= 30 -> {
                    controller = SystemBarsController(WindowAccess.insetsController(window), viewHolder)
                    controller.window = window
                }
                Build.VERSION.SDK_INT >= 26 -> {
                    controller = LegacySystemBarsController(window, viewHolder)
                }
                else -> {
                    controller = SystemBarsController(window, viewHolder)
                }
            }

            controller.hideBars()
            controller.setTransientBehavior()
            dialog.setOnShowListener(WindowShowListener(window, 1))
        }
        return dialog
    }

    fun showDialog() {
        try {
            // If the builder's activity is not a HostActivity, the cast fails, the exception is
            // printed and the dialog is not shown.
            val hostActivity = builder!!.activity as HostActivity
            show(hostActivity.fragmentManager(), "IxrariaDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only the width is recomputed here. Gravity, offset and dim amount stay as onStart set
        // them.
        called = true
        val dialog = dialogInstance
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val orientation = newConfig.orientation
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    window.attributes.width =
                        (requireResources().displayMetrics.widthPixels.toFloat() * builder!!.widthRatio).toInt()
                } else {
                    window.attributes.width =
                        (requireResources().displayMetrics.heightPixels.toFloat() * builder!!.widthRatio).toInt()
                }
                val currentWindow = dialog.window
                if (currentWindow != null) {
                    currentWindow.attributes = window.attributes
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fragment recreated from saved state dismisses itself at once.
        if (savedInstanceState != null) {
            dismissInternal(false, false)
        }

        // Immersive full screen system UI
        val dialog = dialogInstance
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val decorView = window.decorView
                if (decorView != null) {
                    // These flags hide the status and navigation bars and lay the content out
                    // behind them. With IMMERSIVE_STICKY, bars that are swiped in hide again by
                    // themselves.
                    decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                }
            }
        }

        val dialog2 = dialogInstance
        if (dialog2 != null) {
            // Adds FLAG_NOT_FOCUSABLE again, this time to the current dialog's window.
            dialog2.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        return rootView
    }
}
