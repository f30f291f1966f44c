package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope whose context the owner supplies through scopeContext().
 */
interface ScopeProvider : CoroutineScope {
    fun scopeContext(): ScopeContext

    override val coroutineContext: CoroutineContext
        get() = scopeContext()

    companion object {
        /** A view model's own scope (cancelled when it is cleared). */
        @JvmStatic
        fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
    }
}
