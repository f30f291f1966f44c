package unnamed

import androidx.lifecycle.LifecycleOwner

/**
 * The detail screens' fragment base (androidx's Fragment); mViewLifecycleOwner is the view's
 * lifecycle owner, null while the fragment has no view.
 */
abstract class Fragment : androidx.fragment.app.Fragment() {
    val mViewLifecycleOwner: LifecycleOwner?
        get() = if (view != null) viewLifecycleOwner else null
}
