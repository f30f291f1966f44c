/*
 * Makes a bottom-sheet dialog full screen and immersive. P sets up the dialog window with a
 * non-focusable flag, an insets controller chosen by SDK level and a show listener. G applies
 * full-screen system UI flags to the same window. E swaps the sheet container's behaviour for a
 * ScrollDownLockSheetBehaviour, adds a SheetStateCallback, clears the background and posts a
 * BehaviorRunnable.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import app.ixraria.custom.ScrollDownLockSheetBehaviour

import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class FullScreenBottomSheetDialog : ge() {
    final override fun E() {
        super.E()
        // The behaviour lives on the layout params of the content's parent, so the parent must be
        // a View whose params are qq, or these casts throw ClassCastException.
        val dialog: View = L().parent as View
        val coordinatorLayout = dialog.layoutParams as qq
        val behavior: BottomSheetBehavior<View> = ScrollDownLockSheetBehaviour<View>()
        behavior.F(true)
        behavior.J = true
        behavior.H(5)
        val currentBehavior = coordinatorLayout.a
        if (currentBehavior !== behavior) {
            currentBehavior?.i()
            coordinatorLayout.a = behavior
            coordinatorLayout.b = true
            behavior.g(coordinatorLayout)
        }
        val callback = SheetStateCallback(0, this)
        val callbacks = behavior.W
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        dialog.setBackground(ColorDrawable(Color.TRANSPARENT))
        // post runs the BehaviorRunnable later from the view's message queue, after E has
        // returned.
        dialog.post(BehaviorRunnable(5, behavior))
    }

    override fun G(view: View, savedInstanceState: Bundle?) {
        // Hides the status and navigation bars and lays content out behind them, and
        // IMMERSIVE_STICKY lets swiped-in bars hide again. Nothing is set when x0 or its window is
        // null.
        @Suppress("DEPRECATION")
        x0?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN

        x0?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    final override fun P(savedInstanceState: Bundle?): Dialog {
        val dialog = super.P(savedInstanceState)

        // Window setup only happens when the dialog has a window; otherwise the dialog comes back
        // as super.P built it.
        dialog.window?.let { window ->
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            Xd0.Q(window, false)

            val windowInsetsControllerCompat = Xc0(window.decorView)
            // API 30 and up gets bU0 built from XB0.k(window), with b set to the window. API 26 to
            // 29 gets cU0, and older versions get bU0 built from the window itself.
            val insetsController = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> bU0(
                    XB0.k(window), windowInsetsControllerCompat
                ).apply {
                    b = window
                }

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> cU0(
                    window, windowInsetsControllerCompat
                )

                else -> bU0(window, windowInsetsControllerCompat)
            }

            insetsController.p()
            insetsController.D()
            dialog.setOnShowListener(WindowShowListener(window, 0))
        }
        return dialog
    }
}
