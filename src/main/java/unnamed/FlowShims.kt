package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

// Library classes under the shrunk names that the breathing and narration view models use.

/** androidx's ViewModel: d() is onCleared. */
abstract class pR0 : ViewModel() {
    open fun d() {
    }

    override fun onCleared() = d()
}

/** kotlinx-coroutines' MutableStateFlow. */
typealias yE0<T> = MutableStateFlow<T>

/** The MutableStateFlow factory: a(value) is MutableStateFlow(value). */
object zE0 {
    @JvmStatic
    fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** The read-only StateFlow view (asStateFlow); s is the flow it reads. */
class cq0<T>(@JvmField val s: MutableStateFlow<T>) : StateFlow<T> by s

/** kotlinx-coroutines' MutableSharedFlow: p(value) is tryEmit. */
class EventFlow(private val flow: MutableSharedFlow<Any>) : MutableSharedFlow<Any> by flow {
    fun p(value: Any): Boolean = flow.tryEmit(value)
}

/** The MutableSharedFlow factory: a(replay) keeps the last replay events for new collectors. */
object fA0 {
    @JvmStatic
    fun a(replay: Int): EventFlow = EventFlow(MutableSharedFlow(replay, 16))
}

/** The read-only SharedFlow view (asSharedFlow). */
class bq0(flow: EventFlow) : SharedFlow<Any> by flow

/** kotlinx-coroutines' Job. */
typealias Hi0 = Job

/** A float captured and changed by a timer (Kotlin's Ref.FloatRef): s is the value. */
class Tr0 {
    @JvmField
    var s: Float = 0f
}
