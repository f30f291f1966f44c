package unnamed

import android.view.View
import android.view.WindowInsets

/**
 * Applies window insets to a view. InsetsListener(kind, screen) is the screens' listener: it pads
 * their root with the system bars' insets (kind: 1 narration list, 2 preset selection, 3
 * soundscape detail, 4 soundscape list, 5 technique detail).
 */
interface InsetsListener : View.OnApplyWindowInsetsListener {
    companion object {
        operator fun invoke(kind: Int, screen: Any): InsetsListener = SystemBarsPadding(kind, screen)
    }
}

private class SystemBarsPadding(val kind: Int, val screen: Any) : InsetsListener {
    @Suppress("DEPRECATION")
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        view.setPadding(
            insets.systemWindowInsetLeft, insets.systemWindowInsetTop,
            insets.systemWindowInsetRight, insets.systemWindowInsetBottom,
        )
        return insets
    }
}
