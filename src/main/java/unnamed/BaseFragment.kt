package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The sheets' base (Material's BottomSheetDialogFragment; added to a container it is a plain
 * fragment): view models from the app component, and coroutines tied to the view.
 */
abstract class BaseFragment : BottomSheetDialogFragment() {
    /** The view's lifecycle owner, null while there is no view. */
    val viewOwner: LifecycleOwner?
        get() = if (view != null) viewLifecycleOwner else null

    /** Runs block while the view is at least started (again after each restart). */
    fun collectWhenStarted(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }

    /** This fragment's view model of class VM, made on first use. */
    inline fun <reified VM : ViewModel> viewModelFactory(): Lazy<VM> = lazy { ViewModelProvider(this)[VM::class.java] }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = Helpers.fragmentFactory(this, super.defaultViewModelProviderFactory)
}
